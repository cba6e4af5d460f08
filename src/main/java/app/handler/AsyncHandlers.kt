package app.handler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/** Creates an asynchronous Handler for the given looper through the reflective Handler.createAsync call */
fun createAsyncHandler(mainLooper: Looper): Handler {
    // createAsync is looked up by reflection and invoked with a null receiver because it is a
    // static method.
    val m = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
    return m.invoke(null, mainLooper) as Handler
}

object AsyncHandlers {
    // Failure to build the main-looper context is swallowed and yields null
    private val asyncHandler: AsyncHandlerContext? = runCatching {
        AsyncHandlerContext(createAsyncHandler(Looper.getMainLooper()), false)
    }.getOrNull()

    @Volatile private var choreographer: Choreographer? = null
}
