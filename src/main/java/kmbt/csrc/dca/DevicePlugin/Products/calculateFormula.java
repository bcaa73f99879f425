/*
 * Evaluates the formulas of a product file against the SNMP answers of a device. AnalyzeProductsFile
 * stores each formula as tokens in reverse Polish order; evaluate runs them on a stack. Operands:
 *   INT:12, INT:1.5          number (Long, or Double with a dot)
 *   STR:"text"               text ("" inside stands for one quote)
 *   NUL:NULL                 null
 *   OID:#OID:<k><oid>[:row]# value of an OID; k is the request kind (g get, n get-next, w walk).
 *                            A walked column gives the list of its row values; ':row' picks the
 *                            row <oid>.<row> of it.
 *   SYM:#SYM:<name>[:row]#   the same for the OID a symbol names (own symbols, then general ones)
 *   GRP:#GRP:<n>#            value of group formula n (own group, then the general one)
 *   ENM:#ENM:<text>#         the text
 *   VAR:x                    has no value here; a formula using it is not calculated
 * Operators: + - * / (numbers; + joins text), & | (logical on booleans, bitwise on numbers),
 * == != < > <= =< >= => (numbers by value, else text). An operand that is a list applies the
 * operator to each row; null (no answer from the device) makes the result null. A '-' with a
 * single operand negates it. Macros take a fixed number of arguments:
 *   @str(a) text, @int(a) number, @hex(a) octets as upper-case hex, @datetime(a) DateAndTime octets
 *   as Calendar, @nvl(a,b) a unless null, @if(c,a,b), @max(a,b), @min(a,b), @sum(list),
 *   @count(list).
 * The calc methods merge the product's formulas with the general product's (the product wins for
 * the same key), evaluate each one and convert the result to what the data type needs. A formula
 * that cannot be evaluated is logged and left out.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TimeZone;
import java.util.TreeMap;

import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPCalculationException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Logging.FaultyCounterDataLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCalcArray;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfoKIP;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProduct;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsCounterFormula;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsStatusData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsSupplyInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterDataKIP;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumCounterClassification;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumDeviceDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumEcoCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumOptionDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumRomVersionDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSizeCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumStatusDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSupplyDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSupplyType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataTypeKIP;
import kmbt.csrc.dca.DevicePlugin.Products.Exception.ProductsPluginErrorCode;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

/**
 * Formula calculation of the products plugin.
 */
public class calculateFormula
{
	private static final String LOG_CLASSMETHOD_FORMAT = "[%s] : %s : ";
	private static final String CLASS_NAME = "calculateFormula";
	/** Groups may refer to groups; deeper nesting than this is taken as a loop. */
	private static final int MAX_GROUP_DEPTH = 10;

	/** Error codes of the calculation (ProductsPluginErrorCode, CALCULATE_FORMULA range). */
	private static final int ERR_CALC_DEVICE_INFO = ProductsPluginErrorCode.PRODUCTS_PLUGIN_FAILED_CALC_DEVICE_INFO;
	private static final int ERR_CALC_STATUS_INFO = ProductsPluginErrorCode.PRODUCTS_PLUGIN_FAILED_CALC_STATUS_INFO;
	private static final int ERR_CALC_SUPPLY_INFO = ProductsPluginErrorCode.PRODUCTS_PLUGIN_FAILED_CALC_SUPPLY_INFO;

	/**
	 * What a formula is evaluated against: the two products and the device answers.
	 */
	private static class Context
	{
		clsProduct product;
		clsProduct general;
		List<clsSNMPVariableBinding> values;
		int depth = 0;
	}

	// ------------------------------------------------------------------ calc methods

	/**
	 * Calculates the device items (name, location, serial number, MAC address, clock ...).
	 */
	public static List<clsDeviceInfo> calcDeviceInfo(clsProduct product, clsProduct general,
			List<clsSNMPVariableBinding> values) throws DPException
	{
		Context ctx = newContext(product, general, values, ERR_CALC_DEVICE_INFO);
		List<clsDeviceInfo> ret = new ArrayList<clsDeviceInfo>();
		for (clsProductsCounterFormula pcf : merge(formulas(product, 0), formulas(general, 0)))
		{
			enumDeviceDataType enType = enumDeviceDataType.valueOf(pcf.getIndex());
			if (enType == null) continue;
			Object value = evaluateLogged(pcf, ctx, "calcDeviceInfo");
			if (value == null) continue;
			switch (enType)
			{
				case CurrentDateTime:
					value = toCalendar(value);
					break;
				case PhysicalAddress:
					value = (value instanceof OctetString) ? toHex(value) : toText(value);
					break;
				default:
					value = toText(value);
					break;
			}
			if (value != null)
			{
				ret.add(new clsDeviceInfo(enType, value));
			}
		}
		return ret;
	}

	/**
	 * Calculates the status items: clock (Calendar), function states (Long) and the alert columns
	 * (clsCalcArray; a description that is a single value stays single).
	 */
	public static List<clsStatusData> calcStatusInfo(clsProduct product, clsProduct general,
			List<clsSNMPVariableBinding> values) throws DPException
	{
		Context ctx = newContext(product, general, values, ERR_CALC_STATUS_INFO);
		List<clsStatusData> ret = new ArrayList<clsStatusData>();
		for (clsProductsCounterFormula pcf : merge(formulas(product, 1), formulas(general, 1)))
		{
			enumStatusDataType enType = enumStatusDataType.valueOf(pcf.getIndex());
			if (enType == null || enType == enumStatusDataType.Unknown) continue;
			Object value = evaluateLogged(pcf, ctx, "calcStatusInfo");
			if (value == null) continue;
			switch (enType)
			{
				case CurrentDateTime:
					value = toCalendar(value);
					break;
				case PrinterFunctionStatus:
				case ScannerFunctionStatus:
					value = toLong(value);
					break;
				case AlertCode:
					value = toCalcArray(value, true);
					break;
				case AlertLocation:
					value = toCalcArray(value, true);
					break;
				case AlertDescription:
					value = (value instanceof List) ? toCalcArray(value, false) : toText(value);
					break;
				default:
					break;
			}
			if (value != null)
			{
				ret.add(new clsStatusData(enType, value));
			}
		}
		return ret;
	}

	/**
	 * Calculates the total, size and eco counters of the classifications the product declares.
	 * A total counter below zero is kept but marked faulty.
	 */
	public static clsCounterInfo calcCounterInfo(clsProduct product, clsProduct general,
			List<clsSNMPVariableBinding> values) throws DPException
	{
		Context ctx = newContext(product, general, values, ERR_CALC_SUPPLY_INFO);
		clsCounterInfo ret = new clsCounterInfo();
		EnumSet<enumCounterClassification> enClasses = classification(ctx);
		if (enClasses.contains(enumCounterClassification.TotalCounter))
		{
			for (clsProductsCounterFormula pcf : counterFormulas(ctx, enumCounterClassification.TotalCounter))
			{
				enumTotalCounterDataType enType = enumTotalCounterDataType.valueOf(pcf.getIndex());
				Long lValue = toLong(evaluateLogged(pcf, ctx, "calcCounterInfo"));
				if (enType == null || lValue == null) continue;
				boolean bFaulty = lValue.longValue() < 0;
				if (bFaulty)
				{
					FaultyCounterDataLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin,
							String.format("Counter %s has the faulty value %d.", enType, lValue));
				}
				ret.getTotalCounter().add(new clsTotalCounterData(enType, lValue, bFaulty));
			}
		}
		if (enClasses.contains(enumCounterClassification.SizeCounter))
		{
			for (clsProductsCounterFormula pcf : counterFormulas(ctx, enumCounterClassification.SizeCounter))
			{
				enumSizeCounterDataType enType = enumSizeCounterDataType.valueOf(pcf.getIndex());
				Long lValue = toLong(evaluateLogged(pcf, ctx, "calcCounterInfo"));
				if (enType != null && lValue != null) ret.getSizeCounter().put(enType, lValue);
			}
		}
		if (enClasses.contains(enumCounterClassification.EcoCounter))
		{
			for (clsProductsCounterFormula pcf : counterFormulas(ctx, enumCounterClassification.EcoCounter))
			{
				enumEcoCounterDataType enType = enumEcoCounterDataType.valueOf(pcf.getIndex());
				Long lValue = toLong(evaluateLogged(pcf, ctx, "calcCounterInfo"));
				if (enType != null && lValue != null) ret.getEcoCounter().put(enType, lValue);
			}
		}
		return ret;
	}

	/**
	 * Calculates the meters of a KIP device (numbers as Long, anything else as text).
	 */
	public static clsCounterInfoKIP calcCounterInfoKIP(clsProduct product, clsProduct general,
			List<clsSNMPVariableBinding> values) throws DPException
	{
		Context ctx = newContext(product, general, values, ERR_CALC_SUPPLY_INFO);
		clsCounterInfoKIP ret = new clsCounterInfoKIP();
		for (clsProductsCounterFormula pcf : counterFormulas(ctx, enumCounterClassification.TotalCounter))
		{
			enumTotalCounterDataTypeKIP enType = enumTotalCounterDataTypeKIP.valueOf(pcf.getIndex());
			Object value = evaluateLogged(pcf, ctx, "calcCounterInfoKIP");
			if (enType == null || value == null) continue;
			Long lValue = toLong(value);
			ret.getTotalCounter().add(new clsTotalCounterDataKIP(enType, lValue != null ? lValue : toText(value)));
		}
		return ret;
	}

	/**
	 * Calculates the firmware versions: one entry per ROM version type with a value, named by the
	 * type.
	 */
	public static clsROMVersionInfo calcROMVersionInfo(clsProduct product, clsProduct general, enumProductVendor eProductVendor,
			List<clsSNMPVariableBinding> values) throws DPException
	{
		Context ctx = newContext(product, general, values, ERR_CALC_SUPPLY_INFO);
		clsROMVersionInfo ret = new clsROMVersionInfo();
		for (enumRomVersionDataType enType : enumRomVersionDataType.values())
		{
			if (enType == enumRomVersionDataType.Unkonwn) continue;
			Set<clsProductsCounterFormula> own = product == null || product.getROMVersionInfoFormulas() == null ? null
					: product.getROMVersionInfoFormulas().get(enType);
			Set<clsProductsCounterFormula> gen = general == null || general.getROMVersionInfoFormulas() == null ? null
					: general.getROMVersionInfoFormulas().get(enType);
			for (clsProductsCounterFormula pcf : merge(own, gen))
			{
				String sValue = toText(evaluateLogged(pcf, ctx, "calcROMVersionInfo"));
				if (sValue == null || sValue.isEmpty()) continue;
				clsROMVersionData objData = new clsROMVersionData();
				objData.setRomVersionIndex(enType.getIndex());
				objData.setROMVersionName(enType.getText());
				objData.setROMVersionCode(sValue);
				ret.getROMVersion().add(objData);
			}
		}
		return ret;
	}

	/**
	 * Calculates the options: one entry per option type with a value, whose status is the value.
	 */
	public static clsOptionInfo calcOptionInfo(clsProduct product, clsProduct general,
			List<clsSNMPVariableBinding> values) throws DPException
	{
		Context ctx = newContext(product, general, values, ERR_CALC_SUPPLY_INFO);
		clsOptionInfo ret = new clsOptionInfo();
		for (enumOptionDataType enType : enumOptionDataType.values())
		{
			if (enType == enumOptionDataType.Unkonwn) continue;
			Set<clsProductsCounterFormula> own = product == null || product.getOptionInfoFormulas() == null ? null
					: product.getOptionInfoFormulas().get(enType);
			Set<clsProductsCounterFormula> gen = general == null || general.getOptionInfoFormulas() == null ? null
					: general.getOptionInfoFormulas().get(enType);
			for (clsProductsCounterFormula pcf : merge(own, gen))
			{
				Long lValue = toLong(evaluateLogged(pcf, ctx, "calcOptionInfo"));
				if (lValue == null) continue;
				clsOptionData objData = new clsOptionData();
				objData.setOptionIndex(enType.getIndex());
				objData.setOptionType(enType.getIndex());
				objData.setOptionName(enType.getText());
				objData.setOptionStatus(lValue.intValue());
				ret.getOptionData().add(objData);
			}
		}
		return ret;
	}

	/**
	 * Calculates the supplies: the SupplyInfo formulas are keyed by supply type and field; a supply
	 * is listed when at least one of its fields has a value.
	 */
	public static List<clsSupplyInfo> calcSupplyInfo(clsProduct product, clsProduct general,
			List<clsSNMPVariableBinding> values, enumProductVendor eProductVendor) throws DPException
	{
		Context ctx = newContext(product, general, values, ERR_CALC_SUPPLY_INFO);
		Map<Integer, clsSupplyInfo> mapSupply = new TreeMap<Integer, clsSupplyInfo>();
		for (clsProductsCounterFormula pcf : merge(formulas(product, 2), formulas(general, 2)))
		{
			enumSupplyType enType = enumSupplyType.valueOf(pcf.getIndex());
			enumSupplyDataType enField = enumSupplyDataType.valueOf(pcf.getIndex2());
			if (enType == null || enField == null) continue;
			Object value = evaluateLogged(pcf, ctx, "calcSupplyInfo");
			if (value == null) continue;
			clsSupplyInfo objSupply = mapSupply.get(enType.getIndex());
			if (objSupply == null)
			{
				objSupply = new clsSupplyInfo();
				objSupply.setSupplyType(enType);
				mapSupply.put(enType.getIndex(), objSupply);
			}
			switch (enField)
			{
				case MarkerSuppliesClass:
					objSupply.setSupplyClass(toLong(value));
					break;
				case MarkerSuppliesDescription:
					objSupply.setDescription(toText(value));
					break;
				case MarkerSuppliesSupplyUnit:
					objSupply.setSupplyUnit(toLong(value));
					break;
				case MarkerSuppliesMaxCapacity:
					objSupply.setMaxCapacity(toLong(value));
					break;
				case MarkerSuppliesLevel:
					objSupply.setLevel(toLong(value));
					break;
				default:
					break;
			}
		}
		return new ArrayList<clsSupplyInfo>(mapSupply.values());
	}

	// ------------------------------------------------------------------ evaluation

	/**
	 * Evaluates one formula (tokens in reverse Polish order) against the device answers.
	 * @throws DPCalculationException for a malformed formula, an unknown symbol, group or macro
	 */
	private static Object evaluate(List<String> formula, Context ctx) throws DPCalculationException
	{
		if (formula == null || formula.isEmpty())
		{
			throw new DPCalculationException("Empty formula.", ERR_CALC_DEVICE_INFO);
		}
		Stack<Object> stack = new Stack<Object>();
		for (String token : formula)
		{
			String kind = token.length() >= 4 ? token.substring(0, 4) : token;
			String body = token.length() >= 4 ? token.substring(4) : "";
			switch (kind)
			{
				case "INT:":
					stack.push(body.indexOf('.') < 0 ? (Object) Long.valueOf(body) : (Object) Double.valueOf(body));
					break;
				case "STR:":
					stack.push(body.substring(1, body.length() - 1).replace("\"\"", "\""));
					break;
				case "NUL:":
					stack.push(null);
					break;
				case "ENM:":
					stack.push(marker(body));
					break;
				case "OID:":
					stack.push(lookup(marker(body), ctx));
					break;
				case "SYM:":
					stack.push(lookup(resolveSymbol(marker(body), ctx), ctx));
					break;
				case "GRP:":
					stack.push(group(marker(body), ctx));
					break;
				case "VAR:":
					throw new DPCalculationException(String.format("Variable [%s] has no value.", body), ERR_CALC_DEVICE_INFO);
				case "OPE:":
				case "ROP:":
					operator(body, stack);
					break;
				case "MAC:":
					macro(body, stack, ctx);
					break;
				default:
					throw new DPCalculationException(String.format("Unknown token [%s].", token), ERR_CALC_DEVICE_INFO);
			}
		}
		if (stack.size() != 1)
		{
			throw new DPCalculationException(String.format("Formula leaves %d values %s.", stack.size(), formula), ERR_CALC_DEVICE_INFO);
		}
		return stack.pop();
	}

	/** Text between '#XXX:' and the closing '#'. */
	private static String marker(String body)
	{
		return body.substring(5, body.length() - 1);
	}

	/** Replaces the symbol name of 'name[:row]' by its OID: own symbols first, then the general ones. */
	private static String resolveSymbol(String sRef, Context ctx) throws DPCalculationException
	{
		int nColon = sRef.indexOf(':');
		String sName = nColon < 0 ? sRef : sRef.substring(0, nColon);
		String sOID = null;
		if (ctx.product != null && ctx.product.getSymbols() != null)
		{
			sOID = ctx.product.getSymbols().get(sName);
		}
		if (sOID == null && ctx.general != null && ctx.general.getSymbols() != null)
		{
			sOID = ctx.general.getSymbols().get(sName);
		}
		if (sOID == null)
		{
			throw new DPCalculationException(String.format("Symbol [%s] is not defined.", sName), ERR_CALC_DEVICE_INFO);
		}
		return nColon < 0 ? sOID : sOID + sRef.substring(nColon);
	}

	/** Value of group n: the product's group formula, else the general one. */
	private static Object group(String sNumber, Context ctx) throws DPCalculationException
	{
		int nGroup = Integer.parseInt(sNumber);
		clsProductsCounterFormula pcf = null;
		if (ctx.product != null && ctx.product.getGroupFormulas() != null)
		{
			pcf = ctx.product.getGroupFormulas().get(nGroup);
		}
		if (pcf == null && ctx.general != null && ctx.general.getGroupFormulas() != null)
		{
			pcf = ctx.general.getGroupFormulas().get(nGroup);
		}
		if (pcf == null)
		{
			throw new DPCalculationException(String.format("Group [%d] is not defined.", nGroup), ERR_CALC_DEVICE_INFO);
		}
		if (ctx.depth >= MAX_GROUP_DEPTH)
		{
			throw new DPCalculationException(String.format("Group [%d] refers to itself.", nGroup), ERR_CALC_DEVICE_INFO);
		}
		ctx.depth++;
		try
		{
			// Inside a group an OID with a row is read from a walk, as AnalyzeProductsFile requests it.
			List<String> lst = new ArrayList<String>();
			for (String token : pcf.getFormula())
			{
				if (token.startsWith("OID:#OID:") && token.indexOf(':', 9) > -1 && Character.isDigit(token.charAt(9)))
				{
					token = "OID:#OID:w" + token.substring(9);
				}
				lst.add(token);
			}
			return evaluate(lst, ctx);
		}
		finally
		{
			ctx.depth--;
		}
	}

	/**
	 * Finds the value of 'k&lt;oid&gt;[:row]' among the device answers; null when the device gave none.
	 */
	private static Object lookup(String sRef, Context ctx)
	{
		String sRow = null;
		int nColon = sRef.indexOf(':');
		if (nColon > -1)
		{
			sRow = sRef.substring(nColon + 1);
			sRef = sRef.substring(0, nColon);
		}
		char chKind = 'g';
		if (!sRef.isEmpty() && Character.isLetter(sRef.charAt(0)))
		{
			chKind = sRef.charAt(0);
			sRef = sRef.substring(1);
		}
		if (sRef.startsWith("."))
		{
			sRef = sRef.substring(1);
		}
		String sTarget = sRow == null ? sRef : sRef + "." + sRow;
		// A walk answer: one binding of the base OID holding the rows.
		for (clsSNMPVariableBinding svb : ctx.values)
		{
			if (svb != null && sRef.equals(svb.getOID()) && svb.getValue() instanceof List)
			{
				List<?> lstRows = (List<?>) svb.getValue();
				if (sRow == null && chKind == 'w')
				{
					List<Object> lst = new ArrayList<Object>();
					for (Object row : lstRows)
					{
						lst.add(normalize(row instanceof clsSNMPVariableBinding ? ((clsSNMPVariableBinding) row).getValue() : row));
					}
					return lst;
				}
				Object objRow = findRow(lstRows, sTarget, chKind == 'n');
				if (objRow != null) return objRow;
			}
		}
		List<clsSNMPVariableBinding> lstFlat = flatten(ctx.values);
		if (sRow == null && chKind == 'w')
		{
			List<Object> lst = new ArrayList<Object>();
			for (clsSNMPVariableBinding svb : lstFlat)
			{
				if (svb.getOID() != null && svb.getOID().startsWith(sRef + "."))
				{
					lst.add(normalize(svb.getValue()));
				}
			}
			return lst.isEmpty() ? null : lst;
		}
		return findRow(lstFlat, sTarget, chKind == 'n');
	}

	/** Value of the binding with the OID (or, for get-next, the first one under it). */
	private static Object findRow(List<?> lst, String sOID, boolean bNext)
	{
		for (Object o : lst)
		{
			if (!(o instanceof clsSNMPVariableBinding)) continue;
			clsSNMPVariableBinding svb = (clsSNMPVariableBinding) o;
			if (svb.getOID() == null) continue;
			if (svb.getOID().equals(sOID) || (bNext && svb.getOID().startsWith(sOID + ".")))
			{
				return normalize(svb.getValue());
			}
		}
		return null;
	}

	private static List<clsSNMPVariableBinding> flatten(List<?> lst)
	{
		List<clsSNMPVariableBinding> ret = new ArrayList<clsSNMPVariableBinding>();
		for (Object o : lst)
		{
			if (!(o instanceof clsSNMPVariableBinding)) continue;
			clsSNMPVariableBinding svb = (clsSNMPVariableBinding) o;
			if (svb.getValue() instanceof List)
			{
				ret.addAll(flatten((List<?>) svb.getValue()));
			}
			else
			{
				ret.add(svb);
			}
		}
		return ret;
	}

	/**
	 * Turns an SNMP value into the evaluation types: numbers to Long, OIDs and addresses to text,
	 * octet strings kept (they become text or bytes as their use needs), SNMP errors to null.
	 */
	static Object normalize(Object value)
	{
		if (value instanceof Variable)
		{
			Variable v = (Variable) value;
			if (v.isException() || v instanceof org.snmp4j.smi.Null) return null;
			if (v instanceof OctetString) return v;
			if (v instanceof org.snmp4j.smi.AssignableFromLong || v instanceof org.snmp4j.smi.AssignableFromInteger)
			{
				try
				{
					return Long.valueOf(v.toLong());
				}
				catch (UnsupportedOperationException ex)
				{
					return v.toString();
				}
			}
			return v.toString();
		}
		if (value instanceof Integer || value instanceof Short || value instanceof Byte)
		{
			return Long.valueOf(((Number) value).longValue());
		}
		return value;
	}

	private static void operator(String op, Stack<Object> stack) throws DPCalculationException
	{
		if (stack.isEmpty())
		{
			throw new DPCalculationException(String.format("Operator [%s] has no operand.", op), ERR_CALC_DEVICE_INFO);
		}
		Object b = stack.pop();
		if (stack.isEmpty())
		{
			if (op.equals("-"))
			{
				stack.push(apply("-", Long.valueOf(0), b));
				return;
			}
			throw new DPCalculationException(String.format("Operator [%s] has one operand.", op), ERR_CALC_DEVICE_INFO);
		}
		Object a = stack.pop();
		stack.push(apply(op, a, b));
	}

	/** Applies a binary operator, row by row when an operand is a list. */
	private static Object apply(String op, Object a, Object b) throws DPCalculationException
	{
		if (a instanceof List || b instanceof List)
		{
			List<?> la = a instanceof List ? (List<?>) a : null;
			List<?> lb = b instanceof List ? (List<?>) b : null;
			int n = Math.max(la == null ? 0 : la.size(), lb == null ? 0 : lb.size());
			List<Object> ret = new ArrayList<Object>();
			for (int i = 0; i < n; i++)
			{
				Object ea = la == null ? a : (i < la.size() ? la.get(i) : null);
				Object eb = lb == null ? b : (i < lb.size() ? lb.get(i) : null);
				ret.add(apply(op, ea, eb));
			}
			return ret;
		}
		switch (op)
		{
			case "==":
				return Boolean.valueOf(compare(a, b) == 0);
			case "!=":
				return Boolean.valueOf(compare(a, b) != 0);
			default:
				break;
		}
		if (a == null || b == null) return null;
		switch (op)
		{
			case "<":
				return Boolean.valueOf(compare(a, b) < 0);
			case ">":
				return Boolean.valueOf(compare(a, b) > 0);
			case "<=":
			case "=<":
				return Boolean.valueOf(compare(a, b) <= 0);
			case ">=":
			case "=>":
				return Boolean.valueOf(compare(a, b) >= 0);
			case "&":
			case "|":
				if (a instanceof Boolean || b instanceof Boolean)
				{
					boolean ba = isTrue(a), bb = isTrue(b);
					return Boolean.valueOf(op.equals("&") ? (ba && bb) : (ba || bb));
				}
				Long la = toLong(a), lb = toLong(b);
				if (la == null || lb == null) return null;
				return Long.valueOf(op.equals("&") ? (la & lb) : (la | lb));
			case "+":
				if (toNumber(a) == null || toNumber(b) == null)
				{
					return toText(a) + toText(b);
				}
				return arithmetic(op, a, b);
			case "-":
			case "*":
			case "/":
				return arithmetic(op, a, b);
			default:
				throw new DPCalculationException(String.format("Unknown operator [%s].", op), ERR_CALC_DEVICE_INFO);
		}
	}

	private static Object arithmetic(String op, Object a, Object b)
	{
		Number na = toNumber(a), nb = toNumber(b);
		if (na == null || nb == null) return null;
		if (na instanceof Long && nb instanceof Long)
		{
			long x = na.longValue(), y = nb.longValue();
			switch (op)
			{
				case "+": return Long.valueOf(x + y);
				case "-": return Long.valueOf(x - y);
				case "*": return Long.valueOf(x * y);
				default: return y == 0 ? null : Long.valueOf(x / y);
			}
		}
		double x = na.doubleValue(), y = nb.doubleValue();
		switch (op)
		{
			case "+": return Double.valueOf(x + y);
			case "-": return Double.valueOf(x - y);
			case "*": return Double.valueOf(x * y);
			default: return y == 0 ? null : Double.valueOf(x / y);
		}
	}

	/** Numbers by value, anything else by text; null sorts before every value. */
	private static int compare(Object a, Object b)
	{
		if (a == null || b == null) return (a == null ? 0 : 1) - (b == null ? 0 : 1);
		Number na = toNumber(a), nb = toNumber(b);
		if (na != null && nb != null)
		{
			return new BigDecimal(na.toString()).compareTo(new BigDecimal(nb.toString()));
		}
		return toText(a).compareTo(toText(b));
	}

	private static boolean isTrue(Object o)
	{
		if (o instanceof Boolean) return (Boolean) o;
		Long l = toLong(o);
		return l != null && l.longValue() != 0;
	}

	private static void macro(String sName, Stack<Object> stack, Context ctx) throws DPCalculationException
	{
		String name = sName.startsWith("@") ? sName.substring(1).toLowerCase() : sName.toLowerCase();
		int nArgs;
		switch (name)
		{
			case "str": case "int": case "hex": case "datetime": case "sum": case "count":
				nArgs = 1;
				break;
			case "nvl": case "max": case "min":
				nArgs = 2;
				break;
			case "if":
				nArgs = 3;
				break;
			default:
				throw new DPCalculationException(String.format("Unknown macro [%s].", sName), ERR_CALC_DEVICE_INFO);
		}
		if (stack.size() < nArgs)
		{
			throw new DPCalculationException(String.format("Macro [%s] needs %d arguments.", sName, nArgs), ERR_CALC_DEVICE_INFO);
		}
		Object[] args = new Object[nArgs];
		for (int i = nArgs - 1; i >= 0; i--)
		{
			args[i] = stack.pop();
		}
		Object a = args[0];
		switch (name)
		{
			case "str":
				stack.push(mapRows(a, 0));
				break;
			case "int":
				stack.push(mapRows(a, 1));
				break;
			case "hex":
				stack.push(mapRows(a, 2));
				break;
			case "datetime":
				stack.push(mapRows(a, 3));
				break;
			case "nvl":
				stack.push(a != null ? a : args[1]);
				break;
			case "if":
				stack.push(isTrue(a) ? args[1] : args[2]);
				break;
			case "max":
				stack.push(a == null ? args[1] : args[1] == null ? a : (compare(a, args[1]) >= 0 ? a : args[1]));
				break;
			case "min":
				stack.push(a == null ? args[1] : args[1] == null ? a : (compare(a, args[1]) <= 0 ? a : args[1]));
				break;
			case "count":
				stack.push(a == null ? Long.valueOf(0) : Long.valueOf(a instanceof List ? ((List<?>) a).size() : 1));
				break;
			case "sum":
			{
				Object sum = Long.valueOf(0);
				for (Object o : (a instanceof List ? (List<?>) a : java.util.Collections.singletonList(a)))
				{
					sum = o == null ? sum : arithmetic("+", sum, o);
				}
				stack.push(sum);
				break;
			}
			default:
				break;
		}
	}

	/** Applies a conversion (0 text, 1 number, 2 hex, 3 date) to a value or to each row. */
	private static Object mapRows(Object a, int nKind)
	{
		if (a instanceof List)
		{
			List<Object> ret = new ArrayList<Object>();
			for (Object o : (List<?>) a) ret.add(mapRows(o, nKind));
			return ret;
		}
		switch (nKind)
		{
			case 0: return toText(a);
			case 1: return toLong(a);
			case 2: return toHex(a);
			default: return toCalendar(a);
		}
	}

	// ------------------------------------------------------------------ conversions

	static String toText(Object o)
	{
		if (o == null) return null;
		if (o instanceof OctetString)
		{
			OctetString os = (OctetString) o;
			if (os.isPrintable())
			{
				return new String(os.getValue(), java.nio.charset.StandardCharsets.UTF_8).replace("\u0000", "").trim();
			}
			return os.toString();
		}
		if (o instanceof Double && ((Double) o) == Math.rint((Double) o))
		{
			return Long.toString(((Double) o).longValue());
		}
		return o.toString();
	}

	static Number toNumber(Object o)
	{
		if (o instanceof Long || o instanceof Double) return (Number) o;
		if (o instanceof Number) return Long.valueOf(((Number) o).longValue());
		if (o instanceof Boolean) return Long.valueOf((Boolean) o ? 1 : 0);
		if (o == null) return null;
		String s = toText(o);
		if (s == null) return null;
		s = s.trim();
		try
		{
			return Long.valueOf(s);
		}
		catch (NumberFormatException ex)
		{
			try
			{
				return s.matches("[-+]?[0-9]*\\.[0-9]+") ? (Number) Double.valueOf(s) : null;
			}
			catch (NumberFormatException ex2)
			{
				return null;
			}
		}
	}

	static Long toLong(Object o)
	{
		Number n = toNumber(normalize(o));
		return n == null ? null : Long.valueOf(n.longValue());
	}

	/** Octets as upper-case hex without separators ("001A2B3C4D5E"); text is kept. */
	static String toHex(Object o)
	{
		if (o instanceof OctetString)
		{
			StringBuilder sb = new StringBuilder();
			for (byte b : ((OctetString) o).getValue())
			{
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		}
		return toText(o);
	}

	/**
	 * DateAndTime octets (year 2 bytes, month, day, hour, minute, second, deci-second and optionally
	 * direction, hours and minutes from UTC) to a Calendar; a Calendar stays; anything else is null.
	 */
	static Calendar toCalendar(Object o)
	{
		if (o instanceof Calendar) return (Calendar) o;
		if (!(o instanceof OctetString)) return null;
		byte[] b = ((OctetString) o).getValue();
		if (b.length != 8 && b.length != 11) return null;
		TimeZone tz = TimeZone.getDefault();
		if (b.length == 11)
		{
			int nOffset = ((b[9] & 0xff) * 60 + (b[10] & 0xff)) * 60000;
			tz = new java.util.SimpleTimeZone(b[8] == '-' ? -nOffset : nOffset, "device");
		}
		Calendar cal = Calendar.getInstance(tz);
		cal.clear();
		cal.set(((b[0] & 0xff) << 8) | (b[1] & 0xff), (b[2] & 0xff) - 1, b[3] & 0xff, b[4] & 0xff, b[5] & 0xff, b[6] & 0xff);
		cal.set(Calendar.MILLISECOND, (b[7] & 0xff) * 100);
		return cal;
	}

	/** A column as clsCalcArray; a single value becomes one row. Numbers become Long when asked. */
	private static clsCalcArray toCalcArray(Object value, boolean bNumbers)
	{
		List<Object> lst = new ArrayList<Object>();
		for (Object o : (value instanceof List ? (List<?>) value : java.util.Collections.singletonList(value)))
		{
			Long l = bNumbers && !(o instanceof OctetString && !((OctetString) o).isPrintable()) ? toLong(o) : null;
			lst.add(l != null ? l : toText(o));
		}
		return new clsCalcArray(lst);
	}

	// ------------------------------------------------------------------ helpers

	private static Context newContext(clsProduct product, clsProduct general, List<clsSNMPVariableBinding> values, int nCode)
			throws DPCalculationException
	{
		if (product == null && general == null)
		{
			throw new DPCalculationException("No product to calculate with.", nCode);
		}
		Context ctx = new Context();
		ctx.product = product;
		ctx.general = general;
		ctx.values = values == null ? new ArrayList<clsSNMPVariableBinding>() : values;
		return ctx;
	}

	/** Device (0), status (1) or supply (2) formulas of a product. */
	private static Set<clsProductsCounterFormula> formulas(clsProduct p, int nBlock)
	{
		if (p == null) return null;
		switch (nBlock)
		{
			case 0: return p.getDeviceInfoFormulas();
			case 1: return p.getStatusInfoFormulas();
			default: return p.getSupplyInfoFormulas();
		}
	}

	private static Collection<clsProductsCounterFormula> counterFormulas(Context ctx, enumCounterClassification enClass)
	{
		Set<clsProductsCounterFormula> own = ctx.product == null || ctx.product.getCounterInfoFormulas() == null ? null
				: ctx.product.getCounterInfoFormulas().get(enClass);
		Set<clsProductsCounterFormula> gen = ctx.general == null || ctx.general.getCounterInfoFormulas() == null ? null
				: ctx.general.getCounterInfoFormulas().get(enClass);
		return merge(own, gen);
	}

	/** The classifications the product (or, without one, the general product) declares. */
	private static EnumSet<enumCounterClassification> classification(Context ctx)
	{
		clsProduct p = ctx.product != null ? ctx.product : ctx.general;
		if (p.getProductsInfo() == null || p.getProductsInfo().getClassification() == null)
		{
			return EnumSet.noneOf(enumCounterClassification.class);
		}
		return p.getProductsInfo().getClassification();
	}

	/**
	 * The product's formulas plus the general formulas for keys (index, index2) the product does
	 * not define, ordered by key.
	 */
	private static Collection<clsProductsCounterFormula> merge(Set<clsProductsCounterFormula> own, Set<clsProductsCounterFormula> general)
	{
		Map<Long, clsProductsCounterFormula> map = new TreeMap<Long, clsProductsCounterFormula>();
		if (general != null)
		{
			for (clsProductsCounterFormula pcf : general) map.put(key(pcf), pcf);
		}
		if (own != null)
		{
			for (clsProductsCounterFormula pcf : own) map.put(key(pcf), pcf);
		}
		return map.values();
	}

	private static Long key(clsProductsCounterFormula pcf)
	{
		return Long.valueOf(((long) pcf.getIndex() << 32) + pcf.getIndex2());
	}

	/** Evaluates one formula; a failure is logged and gives null. */
	private static Object evaluateLogged(clsProductsCounterFormula pcf, Context ctx, String sMethod)
	{
		try
		{
			return evaluate(pcf.getFormula(), ctx);
		}
		catch (Exception ex)
		{
			DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin,
					String.format(LOG_CLASSMETHOD_FORMAT, CLASS_NAME, sMethod) + "Formula " + pcf + " not calculated: " + ex.getMessage());
			return null;
		}
	}
}
