/*
 * An IllegalArgumentException reporting an unpaired surrogate, built from a message or an index
 * pair.
 */
package unnamed

class UnpairedSurrogateException : IllegalArgumentException {

    constructor(msg: String) : super(msg)
    constructor(index: Int, endIndex: Int) : super(StringConcat.concat(index, "Unpaired surrogate at index ", " of ", endIndex))
}
