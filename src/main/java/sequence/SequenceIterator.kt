/*
 * Iterates a sequence built lazily from a seed function and a step function, ending at the first
 * null. hasNext and next share nextState and nextValue, so repeated hasNext calls compute at most
 * one value ahead.
 */
package sequence

class SequenceIterator<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?,
) : Iterator<T> {
    @JvmField
    var nextValue: T? = null

    // -2: nothing computed yet, -1: value consumed, 0: sequence ended, 1: value ready
    @JvmField
    var nextState = -2

    fun computeNext() {
        // The seed function runs on the first call and the step function after that. With seed 1
        // and a step of x+1 that returns null after 3, next yields 1, 2, 3, and then hasNext is
        // false.
        nextValue = if (nextState == -2) getInitialValue() else getNextValue(nextValue!!)
        nextState = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) {
            computeNext()
        }
        return nextState == 1
    }

    override fun next(): T {
        if (nextState < 0) {
            computeNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue as T
        // Marking the value as consumed makes the next call step from this value.
        nextState = -1
        return result
    }
}
