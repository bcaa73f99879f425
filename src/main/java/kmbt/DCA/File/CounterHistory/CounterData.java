/*
 * Pairs a classification with an untyped payload; callers set both and must cast the result of
 * getCntrData according to the type they read back from getCounterType.
 */
package kmbt.DCA.File.CounterHistory;

/**
 * This class holds the counter data information.
 *
 */
public class CounterData {

    /**
     * Starts as EnClassification.None with a null payload, so a fresh instance reports no type
     * until setCntrType is called.
     */
    private EnClassification m_enCntrType = EnClassification.None;

    private Object m_objCntData = null;

    /**
     * Set the Counter Type
     *
     * @param enCntrType Counter Type
     *
     * @return void
     */
    public void setCntrType(EnClassification enCntrType) {
        m_enCntrType = enCntrType;
    }

    /**
     * Get the Counter Type
     *
     * @return EnClassification Counter Type
     */
    public EnClassification getCounterType() {
        return m_enCntrType;
    }

    /**
     * Set the Counter Data
     *
     * @param objCntData Counter Data Object
     *
     * @return void
     */
    public void setCntrData(Object objCntData) {
        m_objCntData = objCntData;
    }

    /**
     * Get the Counter Data
     *
     * @return Object Counter Data Object
     */
    public Object getCntrData() {
        return m_objCntData;
    }
}
