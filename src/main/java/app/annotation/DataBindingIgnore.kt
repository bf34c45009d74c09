package app.annotation

/** Names of properties the binding layer leaves alone. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class DataBindingIgnore(val ignores: Array<String>)
