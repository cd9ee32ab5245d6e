/*
 * String field that skips equal updates; it starts null or with the given string.
 */
package app.observable

class ObservableStringField : DistinctObservableField<String> {
    constructor() : super()
    constructor(value: String) : super(value)
}
