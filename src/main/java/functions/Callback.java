package functions;

import choices.ChoiceListener;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback under its shrunk name: handle is invoke. As the save dialog's list
 * source it is also the ChoiceListener that ItemAdapter's rows call.
 */
public interface Callback extends Function1, ChoiceListener {
    Object handle(Object value);

    @Override
    default Object invoke(Object value) {
        return handle(value);
    }

    @Override
    default Object h(Object item) {
        return handle(item);
    }
}
