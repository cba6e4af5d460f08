// Not built (out of build/build-list.txt): two bodies the shrinker merged into ConfigUpdateLambda
// that nothing in the app creates. Kind 0 is kotlinx-coroutines-android's HandlerContext timeout
// disposer (library code: app.handler.e_2 and app.task.CallbackTask are its renamed classes); kind 2
// restarts a loop task under a "Loop<n>" or "Loop<n>/Cascade" label (app.loop.LoopState and LoopTask
// exist nowhere else). They stood in ConfigUpdateLambda.invoke as below.
package app.handler;

import app.loop.LoopState;
import app.loop.LoopTask;
import app.task.CallbackTask;
import app.handler.e_2;

final class ConfigUpdateLambdaUnbuiltCases {
    static Object invoke(int kind, Object obj, Object obj2, Object obj3, Object unit) {
        switch (kind) {
            case 0:
                ((e_2) obj3).c.removeCallbacks((CallbackTask) obj2);
                return unit;
            case 2:
                // "RSP" selects the cascade label, so obj2 = 2 gives "Loop2/Cascade". Any other
                // value gives "Loop2".
                if (((String) obj).equals("RSP")) {
                    final LoopState loopState = (LoopState) obj3;
                    loopState.label = "Loop" + obj2 + "/Cascade";
                    LoopTask task = loopState.task;
                    // Any running task is stopped before start is called with the new label.
                    if (task != null) {
                        task.stop();
                    }
                    loopState.start("Loop" + obj2 + "/Cascade");
                } else {
                    final LoopState loopState2 = (LoopState) obj3;
                    loopState2.label = "Loop" + obj2;
                    LoopTask task2 = loopState2.task;
                    if (task2 != null) {
                        task2.stop();
                    }
                    loopState2.start("Loop" + obj2);
                }
                return unit;
        }
        return unit;
    }
}
