/*
 * Holds a state record; mergeRecords returns null unless an implementer overrides it.
 */
package runtime.snapshot;

public interface RecordHolder {
    StateRecord getRecord();

    void setRecord(StateRecord record);

    default StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return null;
    }
}
