/*
 * Declares Cache, an empty class with no members or state.
 */
package view.util

class Cache
