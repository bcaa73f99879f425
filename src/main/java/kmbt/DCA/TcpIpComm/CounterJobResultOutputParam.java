/*
 * Output of a counter job operation: a single EnCounterJobResult. It starts as None rather than
 * null, so callers can compare it without a null check.
 */
package kmbt.DCA.TcpIpComm;

public class CounterJobResultOutputParam {

	public EnCounterJobResult getCounterJobResultEnumString() {
		return CounterJobResultEnumString;
	}
	public void setCounterJobResultEnumString(EnCounterJobResult enCntrJobRes) {
		this.CounterJobResultEnumString = enCntrJobRes;
	}
	
	private EnCounterJobResult CounterJobResultEnumString = EnCounterJobResult.None;
}
