/*
 * One parsed product: its identity, symbols, formulas by block and the OIDs those formulas read,
 * as AnalyzeProductsFile builds it from a product file. A third-party product carries, instead of
 * formulas, the OID lists read from the third-party product database.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import java.util.Map;
import java.util.Set;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumCounterClassification;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumOptionDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumRomVersionDataType;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceStatusInfoSNMPVarBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSupplyInfoSNMPVarialbleBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceTotalCntrSNMPVariableBinding;

/**
 * Product definition.
 */
public class clsProduct
{
	/**
	 * Null until setProductsInfo is called; toString prints only this object, so a product with no
	 * identity prints as the text null.
	 */
	private clsProductsInfo m_objProductsInfo = null;
	/** Symbol name to OID (with its request kind prefix g, n or w). */
	private Map<String, String> m_mapSymbols = null;
	/**
	 * Starts false rather than null, unlike the collection fields below, so reading it is valid
	 * before any setter runs.
	 */
	private boolean m_bIsFBCodeSupport = false;

	/**
	 * Every formula and OID collection starts null and is stored exactly as handed in, so a getter
	 * returns null for a block never set and otherwise returns the caller's own collection, whose
	 * later changes show here. Formula equality compares only index and index2, so each formula
	 * set holds at most one formula per key.
	 */
	private Map<enumCounterClassification, Set<clsProductsCounterFormula>> m_mapCounterInfoFormulas = null;
	private Set<clsProductsCounterFormula> m_setDeviceInfoFormulas = null;
	private Set<clsProductsCounterFormula> m_setStatusInfoFormulas = null;
	private Set<clsProductsCounterFormula> m_setSupplyInfoFormulas = null;
	/**
	 * Group formulas are keyed by an Integer and hold one formula per key instead of a set per
	 * type.
	 */
	private Map<Integer, clsProductsCounterFormula> m_mapGroupFormulas = null;
	/**
	 * The error code block maps a clsAlertLocation to a clsAlertInfo and is the only formula block
	 * with no OID field of its own below.
	 */
	private Map<clsAlertLocation, clsAlertInfo> m_mapErrorCodeFormulas = null;
	private Map<enumRomVersionDataType, Set<clsProductsCounterFormula>> m_mapROMVersionInfoFormulas = null;
	private Map<enumOptionDataType, Set<clsProductsCounterFormula>> m_mapOptionInfoFormulas = null;

	/**
	 * The OID fields follow the formula blocks and are keyed the same way, by counter
	 * classification, ROM version type or option type, except that the group OIDs form one plain
	 * set with no key.
	 */
	private Map<enumCounterClassification, Set<clsSNMPVariableBinding>> m_mapCounterInfoOIDs = null;
	private Set<clsSNMPVariableBinding> m_setDeviceInfoOIDs = null;
	private Set<clsSNMPVariableBinding> m_setStatusInfoOIDs = null;
	private Set<clsSNMPVariableBinding> m_setSupplyInfoOIDs = null;
	private Set<clsSNMPVariableBinding> m_setGroupOIDs = null;
	private Map<enumRomVersionDataType, Set<clsSNMPVariableBinding>> m_mapROMVersionInfoOIDs = null;
	private Map<enumOptionDataType, Set<clsSNMPVariableBinding>> m_mapOptionInfoOIDs = null;

	/**
	 * These four sets stand for a third-party product in place of formulas; each uses its own
	 * binding type, so they cannot be mixed with the clsSNMPVariableBinding sets above.
	 */
	private Set<clsThirdDeviceSNMPVariableBinding> m_setThirdDeviceInfoOIDs = null;
	private Set<clsThirdDeviceStatusInfoSNMPVarBinding> m_setThirdDeviceStatusInfoOIDs = null;
	private Set<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> m_setThirdDeviceSupplyInfoOIDs = null;
	private Set<clsThirdDeviceTotalCntrSNMPVariableBinding> m_setThirdDeviceTotalCounterInfoOIDs = null;

	/**
	 * The accessors do no null checks and make no copies: setters accept null and replace the
	 * previous value, and getters hand out the stored reference.
	 */
	public clsProductsInfo getProductsInfo() { return m_objProductsInfo; }
	public void setProductsInfo(clsProductsInfo objInfo) { m_objProductsInfo = objInfo; }
	public Map<String, String> getSymbols() { return m_mapSymbols; }
	public void setSymbols(Map<String, String> mapSymbols) { m_mapSymbols = mapSymbols; }
	public boolean getIsFBCodeSupport() { return m_bIsFBCodeSupport; }
	public void setIsFBCodeSupport(boolean bSupport) { m_bIsFBCodeSupport = bSupport; }

	/**
	 * Formula accessors, one pair per product file block, in the same order as the fields.
	 */
	public Map<enumCounterClassification, Set<clsProductsCounterFormula>> getCounterInfoFormulas() { return m_mapCounterInfoFormulas; }
	public void setCounterInfoFormulas(Map<enumCounterClassification, Set<clsProductsCounterFormula>> map) { m_mapCounterInfoFormulas = map; }
	public Set<clsProductsCounterFormula> getDeviceInfoFormulas() { return m_setDeviceInfoFormulas; }
	public void setDeviceInfoFormulas(Set<clsProductsCounterFormula> set) { m_setDeviceInfoFormulas = set; }
	public Set<clsProductsCounterFormula> getStatusInfoFormulas() { return m_setStatusInfoFormulas; }
	public void setStatusInfoFormulas(Set<clsProductsCounterFormula> set) { m_setStatusInfoFormulas = set; }
	public Set<clsProductsCounterFormula> getSupplyInfoFormulas() { return m_setSupplyInfoFormulas; }
	public void setSupplyInfoFormulas(Set<clsProductsCounterFormula> set) { m_setSupplyInfoFormulas = set; }
	public Map<Integer, clsProductsCounterFormula> getGroupFormulas() { return m_mapGroupFormulas; }
	public void setGroupFormulas(Map<Integer, clsProductsCounterFormula> map) { m_mapGroupFormulas = map; }
	public Map<clsAlertLocation, clsAlertInfo> getErrorCodeFormulas() { return m_mapErrorCodeFormulas; }
	public void setErrorCodeFormulas(Map<clsAlertLocation, clsAlertInfo> map) { m_mapErrorCodeFormulas = map; }
	public Map<enumRomVersionDataType, Set<clsProductsCounterFormula>> getROMVersionInfoFormulas() { return m_mapROMVersionInfoFormulas; }
	public void setROMVersionInfoFormulas(Map<enumRomVersionDataType, Set<clsProductsCounterFormula>> map) { m_mapROMVersionInfoFormulas = map; }
	public Map<enumOptionDataType, Set<clsProductsCounterFormula>> getOptionInfoFormulas() { return m_mapOptionInfoFormulas; }
	public void setOptionInfoFormulas(Map<enumOptionDataType, Set<clsProductsCounterFormula>> map) { m_mapOptionInfoFormulas = map; }

	/**
	 * OID accessors, which pair with the formula accessors above except for the error codes.
	 */
	public Map<enumCounterClassification, Set<clsSNMPVariableBinding>> getCounterInfoOIDs() { return m_mapCounterInfoOIDs; }
	public void setCounterInfoOIDs(Map<enumCounterClassification, Set<clsSNMPVariableBinding>> map) { m_mapCounterInfoOIDs = map; }
	public Set<clsSNMPVariableBinding> getDeviceInfoOIDs() { return m_setDeviceInfoOIDs; }
	public void setDeviceInfoOIDs(Set<clsSNMPVariableBinding> set) { m_setDeviceInfoOIDs = set; }
	public Set<clsSNMPVariableBinding> getStatusInfoOIDs() { return m_setStatusInfoOIDs; }
	public void setStatusInfoOIDs(Set<clsSNMPVariableBinding> set) { m_setStatusInfoOIDs = set; }
	public Set<clsSNMPVariableBinding> getSupplyInfoOIDs() { return m_setSupplyInfoOIDs; }
	public void setSupplyInfoOIDs(Set<clsSNMPVariableBinding> set) { m_setSupplyInfoOIDs = set; }
	public Set<clsSNMPVariableBinding> getGroupOIDs() { return m_setGroupOIDs; }
	public void setGroupOIDs(Set<clsSNMPVariableBinding> set) { m_setGroupOIDs = set; }
	public Map<enumRomVersionDataType, Set<clsSNMPVariableBinding>> getROMVersionInfoOIDs() { return m_mapROMVersionInfoOIDs; }
	public void setROMVersionInfoOIDs(Map<enumRomVersionDataType, Set<clsSNMPVariableBinding>> map) { m_mapROMVersionInfoOIDs = map; }
	public Map<enumOptionDataType, Set<clsSNMPVariableBinding>> getOptionInfoOIDs() { return m_mapOptionInfoOIDs; }
	public void setOptionInfoOIDs(Map<enumOptionDataType, Set<clsSNMPVariableBinding>> map) { m_mapOptionInfoOIDs = map; }

	/**
	 * Third-party accessors, used in place of the formula and OID pairs for a product read from
	 * the third-party database.
	 */
	public Set<clsThirdDeviceSNMPVariableBinding> getThirdDeviceInfoOIDs() { return m_setThirdDeviceInfoOIDs; }
	public void setThirdDeviceInfoOIDs(Set<clsThirdDeviceSNMPVariableBinding> set) { m_setThirdDeviceInfoOIDs = set; }
	public Set<clsThirdDeviceStatusInfoSNMPVarBinding> getThirdDeviceStatusInfoOIDs() { return m_setThirdDeviceStatusInfoOIDs; }
	public void setThirdDeviceStatusInfoOIDs(Set<clsThirdDeviceStatusInfoSNMPVarBinding> set) { m_setThirdDeviceStatusInfoOIDs = set; }
	public Set<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> getThirdDeviceSupplyInfoOIDs() { return m_setThirdDeviceSupplyInfoOIDs; }
	public void setThirdDeviceSupplyInfoOIDs(Set<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> set) { m_setThirdDeviceSupplyInfoOIDs = set; }
	public Set<clsThirdDeviceTotalCntrSNMPVariableBinding> getThirdDeviceTotalCounterInfoOIDs() { return m_setThirdDeviceTotalCounterInfoOIDs; }
	public void setThirdDeviceTotalCounterInfoOIDs(Set<clsThirdDeviceTotalCntrSNMPVariableBinding> set) { m_setThirdDeviceTotalCounterInfoOIDs = set; }

	@Override
	public String toString()
	{
		// String.valueOf turns a missing clsProductsInfo into the text null instead of throwing.
		return String.valueOf(m_objProductsInfo);
	}
}
