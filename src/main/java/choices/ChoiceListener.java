package choices;

/** Receives the row picked in a choice list (ItemAdapter's data source); h is invoke. */
public interface ChoiceListener {
    Object h(Object item);
}
