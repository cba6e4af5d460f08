// Not built (out of build/build-list.txt): the members R8 merged into TypedHolder from library
// code (androidx ContentInfoCompat builders, menu presenter and hover callbacks, SwipeDismissBehavior's
// accessibility command, CoordinatorLayout's window insets listener, Play services binder calls).
// They read members that are private in those libraries, and the app calls none of them; the
// transport and the other app parts of TypedHolder stay in TypedHolder.kt.
package app.wrapper

import C0.A_2
import N.k0_2
import N.m0_2
import O.s_2
import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.view.ContentInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import b0.z_2
import com.google.android.material.behavior.SwipeDismissBehavior
import k.E_2
import k.m_2
import k.x_2
import l.C0_2
import l.l_2

open class TypedHolderLibraryCopy : N.o_2, N.c_2, N.e_2, s_2, Z0.a_2, C0_2, x_2 {
    constructor(view: TextView) {
        this.type = 17
        this.value = Z.g_2(view)
    }

    constructor(text: EditText) {
        this.type = 16
        this.value = A0.d_2(text)
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            else -> {
                this.value = O.k_2(this)
            }
        }
    }

    constructor(info: ContentInfo) {
        this.type = 7
        this.value = info
    }

    constructor(data: ClipData, flags: Int) {
        this.type = 6
        this.value = A_2.f(data, flags)
    }

    override fun a(bundle: Bundle?) {
        A_2.l(value as ContentInfo.Builder, bundle)
    }

    override fun b(menu: m_2?, allMenusAreClosing: Boolean) {
        if (menu is E_2) {
            menu.z.k().c(false)
        }
        val callback = (value as l_2).e
        callback?.b(menu, allMenusAreClosing)
    }

    override fun c(url: Uri?) {
        A_2.k(value as ContentInfo.Builder, url)
    }

    override fun d(): Int {
        return (value as ContentInfo).source
    }

    override fun e(menu: m_2, item: k.o_2) {
        val helper = value as k.g_2
        // All pending posts are cleared first, so only the latest hover schedules a follow-up.
        helper.f.removeCallbacksAndMessages(null)
        val menuItemList = helper.h
        val size = menuItemList.size
        var index: Int = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (menuItemList[index] as k.f_2).b) {
                break
            }
            index++
        }
        // A menu that is not in the list schedules nothing.
        if (index == -1) return
        index++
        val nextItem =
            if (index < menuItemList.size) menuItemList[index] as k.f_2 else null
        val runnable = k.e_2(this, nextItem, item, menu)
        val runAt = SystemClock.uptimeMillis() + 200L
        // The menu is used as the message token, so n() can cancel exactly this post within the
        // 200 ms delay.
        helper.f.postAtTime(runnable, menu, runAt)
    }

    override fun f(menu: m_2): Boolean {
        val menuPopupView = value as l_2
        val currentChild = menuPopupView.c
        // If the menu is the current child, the callback is not invoked.
        if (menu === currentChild) {
            return false
        }
        val menuItem = menu as E_2
        menuPopupView.y = menuItem.A.a
        val callback = menuPopupView.e
        return if (callback != null) callback.f(menu) else false
    }

    override fun g(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun h(view: View): Boolean {
        val behavior = value as SwipeDismissBehavior<*>
        if (behavior.r(view)) {
            val isRtl = view.layoutDirection == 1
            // Determine the correct multiplier based on swipe direction and RTL
            val multiplier =
                if (behavior.d == 0 && isRtl || behavior.d == 1 && !isRtl) -1 else 1
            // Calculate offset to move view fully off-screen in the appropriate direction
            val offsetX = multiplier * view.width
            view.offsetLeftAndRight(offsetX)
            // Hide the dismissed view
            view.alpha = 0.0f

            return true
        }
        return false
    }

    override fun i(): N.f_2 {
        return N.f_2(TypedHolder((value as ContentInfo.Builder).build()))
    }

    override fun j(v: View, insets: m0_2): m0_2 {
        val cl = value as CoordinatorLayout
        // The insets are only stored and a layout requested when they differ from the current
        // ones. The same insets object is always returned, unconsumed.
        if (cl.n != insets) {
            cl.n = insets
            val z = insets.d() > 0
            cl.o = z
            // Drawing is skipped only when there is no top inset and no background to draw.
            cl.setWillNotDraw(!z && cl.background == null)
            val insets2: k0_2 = insets.a
            if (!insets2.j()) {
                val childCount = cl.childCount
                for (i in 0 until childCount) {
                    val child = cl.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as A.e_2).a != null && insets2.j()) {
                        break
                    }
                }
            }
            cl.requestLayout()
        }
        return insets
    }

    override fun k(): Int {
        return (value as ContentInfo).flags
    }

    override fun l(): ContentInfo {
        return value as ContentInfo
    }

    override fun m(source: Int) {
        A_2.j(value as ContentInfo.Builder, source)
    }

    override fun n(menu: m_2, item: k.o_2) {
        val helper = value as k.g_2
        helper.f.removeCallbacksAndMessages(menu)
    }

    fun invokeRemote(arg0: Any?, arg1: Any?) {
        when (type) {
            2 -> {
                val client: com.google.android.gms.common.internal.a_2 = arg0 as E0.d_2
                val task = arg1 as Q0.c_2
                val service: J0.a_2 = client.q() as E0.a_2
                val obj2 = Parcel.obtain()
                obj2.writeInterfaceToken(service.b)
                val payload = value as C0.j_2?
                if (payload == null) {
                    obj2.writeInt(0)
                } else {
                    obj2.writeInt(1)
                    payload.writeToParcel(obj2, 0)
                }
                try {
                    // Flag 1 makes this a one-way call with no reply parcel. The task is completed
                    // with null as soon as the call is sent, without waiting for the service.
                    service.a.transact(1, obj2, null, 1)
                } finally {
                    obj2.recycle()
                }
                task.a(null)
            }

            else -> {
                val task = arg1 as Q0.c_2
                val client: com.google.android.gms.common.internal.a_2 = arg0 as L0.e_2
                val request = value as N0.b_2
                val service = client.q() as L0.m_2
                val callback = L0.d_2(task)
                val obj2 = Parcel.obtain()
                obj2.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService")
                obj2.writeInt(1)
                request.writeToParcel(obj2, 0)
                obj2.writeStrongBinder(callback)
                obj2.writeString(null)
                val reply = Parcel.obtain()
                try {
                    service.a.transact(63, obj2, reply, 0)
                    // This rethrows any exception the remote side wrote into the reply. The
                    // outcome itself reaches the task through the callback binder.
                    reply.readException()
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    obj2.recycle()
                    reply.recycle()
                }
            }
        }
    }

    fun getSupportActionBarAlt(hideFlags: Int): O.j_2? {
        return null
    }

    fun getSupportActionBar(publishType: Int): O.j_2? {
        return null
    }

    fun stopRecording() {
        (value as z_2).g.S()
    }

}
