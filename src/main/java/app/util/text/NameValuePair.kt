/*
 * An immutable name and value pair whose value may be null.
 */
package app.util.text

class NameValuePair(val name: String, val value: String?)
