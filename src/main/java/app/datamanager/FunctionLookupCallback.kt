package app.datamanager

import app.device.model.FunctionDataForConfig
import app.device.model.NamedEntry
import kotlin.jvm.internal.Ref

/**
 * Handed the configuration groups: finds the group [groupName] (by label or code), reads its
 * functions and puts the one named [functionName] into [result]. Nothing found leaves [result]
 * as it was. [kind] 1 is the only lookup there is.
 */
class FunctionLookupCallback(
    private val groupName: String,
    private val result: Ref.ObjectRef<FunctionDataForConfig>,
    private val functionName: String,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(groups: Any?): Any? {
        val group = (groups as? List<*>)?.filterIsInstance<NamedEntry>()
            ?.firstOrNull { it.description == groupName || it.name == groupName } ?: return Unit
        DataManager.readFunctionList(group) { functions ->
            (functions as List<*>).filterIsInstance<FunctionDataForConfig>()
                .firstOrNull { it.functionAsciiName == functionName }?.let { result.element = it }
        }
        return Unit
    }
}
