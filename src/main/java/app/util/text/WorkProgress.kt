/*
 * Pairs a work spec id with its progress value, held as an h_2.
 */
package app.util.text

import rb.h_2

class WorkProgress(val workSpecId: String, val progress: h_2)
