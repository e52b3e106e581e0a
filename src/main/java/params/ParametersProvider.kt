/*
 * Names a no-argument function that returns any value, null included.
 */
package params

typealias ParametersProvider = () -> Any?
