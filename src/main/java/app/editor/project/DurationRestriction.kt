/*
 * A Sizing subclass that also carries a numeric Long limit.
 */
package app.editor.project

class DurationRestriction(val limit: Long, restriction: Restriction) : Sizing(restriction)
