// Stand-in for Koin's BeanDefinition as the Android part marks view models: a definition with a
// metadata map.
package definitions

class Definition<T> {

    val metadata = Metadata()

    class Metadata {
        val data = HashMap<String, Any?>()
    }
}
