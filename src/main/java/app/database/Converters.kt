/*
 * Declares an empty class with no members, constructor arguments or state.
 */
package app.database

class Converters
