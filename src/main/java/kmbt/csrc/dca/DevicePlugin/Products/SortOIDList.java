/*
 * Sorts and matches cached product-detection records by their sysOID string and their
 * serial-number set, where '#' and ':' inside an OID act as wildcards. compare runs compareNull,
 * then compareSysOID, then compareSN, stops at the first step that decides, and multiplies the
 * result by the sort field, so one instance gives either ascending or descending order. includeIn
 * is the matching path: it checks for nulls, matches the model name (KIP vendor) or the sysOID
 * segment by segment, then matches serial numbers by prefix. Malformed wildcard OIDs found while
 * sorting are logged and ranked before valid ones, while a wildcard on the target side of a
 * match raises DPArgumentException. The only instance state is the sort sign and the class name
 * used in log prefixes.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import java.util.Comparator;
import java.util.Set;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPArgumentException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCacheProductDetectionInfo;

/**
 * This is a class for sorting the OIDList.
 * [Features]
 * Comparator&lt;clsCacheProductDetectionInfo&gt;
 * [Methods]
 * compare(clsCacheProductDetectionInfo a, clsCacheProductDetectionInfo b)
 * includeIn(clsCacheProductDetectionInfo wildPDI, clsCacheProductDetectionInfo trgPDI, enumProductVendor eProductVendor)<br>
 * clsProductDetectionInfoOfOIDList include in clsProductDetectionInfo<br>
 * if d0 symbol(#,:)is exists,Exception.
 *
 */
public class SortOIDList implements Comparator<clsCacheProductDetectionInfo> {

    /** Ascending order constant value (1) */
    public final static int ASC = 1;
    /** Descending order constant value (-1) */
    public final static int DESC = -1;

    /**
     * Sign multiplied into every compare result: ASC keeps the natural order and DESC flips it, so
     * null records and concrete OIDs then come last instead of first.
     */
    private int sort = ASC;

    /**
     * Text after the last '.' of the fully qualified name, e.g. SortOIDList, placed first in every
     * log prefix.
     */
    private String className = this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".") + 1);
    /**
     * Filled with the class name and the name of the running method.
     */
    private static final String LOG_CLASSMETHOD_FORMAT = "[%s] : %s : ";
    /**
     * Error log body: the prefix, a CRLF, then the call's formatted arguments.
     */
    private static final String LOG_EX_FORMAT = "%s\r\n[Params] :\r\n%s\r\n";

    /**
     * <div lang="ja">
     * 既定の昇順ソート用コンストラクタ
     * </div>
     * <div lang="en">
     * Constructor for default sorting order.
     * </div>
     */
	public SortOIDList() {
	}

	/**
     * <div lang="ja">
     * 指定されたソート順序のコンストラクタ
	 * @param isASC
	 * <div lang="ja">
	 * 指定されたソート順序(true:昇順、false:降順)
	 * </div>
	 * <div lang="en">
	 * Order of sort specify(true:Ascending order、false:Descending order)
	 * </div>
	 * </div>
	 * <div lang="en">
	 * Constructor for specified sorting order.
	 * </div>
	 */
	public SortOIDList(boolean isASC) {
		this.sort = isASC? ASC : DESC; //三項演算子
	}

    /**
     * <div lang="ja">
     * これはソートを行います。
	 * @param a
	 * <div lang="ja">
	 * ソート対象のOIDListを含むclsProductDetectionInfo
	 * </div>
	 * <div lang="en">
	 * This is a clsProductDetectionInfo include in OIDList for sorting.
	 * </div>
	 * @param b
	 * <div lang="ja">
	 * ソート対象のOIDListを含むclsProductDetectionInfo
	 * </div>
	 * <div lang="en">
	 * This is a clsProductDetectionInfo include in OIDList for sorting.
	 * </div>
     * @see
     *  Comparator#compare(T , T )
	 * </div>
	 * <div lang="en">
	 * This sorts.
	 * </div>
	 */
    @Override
    public int compare(clsCacheProductDetectionInfo a, clsCacheProductDetectionInfo b) {
    	String params = "";
    	String prefix = "";

    	// Both strings are built on every call, though only the error paths of compareSysOID log
    	// them; stack element [1] is the running method on common JVMs, so prefix reads
    	// "[SortOIDList] : compare : ".
    	params = String.format("a = [%s]  b = [%s]", a, b);
    	prefix = String.format(LOG_CLASSMETHOD_FORMAT,
    			className, Thread.currentThread().getStackTrace()[1].getMethodName());

    	int ret = 0;
    	// compareNull answers 99 only when both are non-null; otherwise its 0, -1 or 1 is final,
    	// so in ascending order a null record sorts before any record.
    	if ((ret = this.compareNull(a, b)) != 99) {
			return ret * this.sort;
		}
    	// The OIDs are not null-checked here because compareSysOID handles null and empty values
    	// itself.
    	String aSysOID = a.getSysOID();
    	String bSysOID = b.getSysOID();

    	// sysOIDで比較
    	ret = this.compareSysOID(aSysOID, bSysOID, params, prefix);
    	// Serial numbers are consulted only as a tie-break when the OIDs rank equal.
    	if (ret != 0) return ret * this.sort;

    	Set<String> aSN = a.getSerialNumber();
    	Set<String> bSN = b.getSerialNumber();
    	// sysOIDが同順位ならシリアルナンバーの有無で比較
    	return this.compareSN(aSN, bSN) * this.sort;
     }

    /**
     * <div lang="ja">
     * Nullの比較を行います。
	 * @param a
	 * <div lang="ja">
	 * 比較対象のオブジェクト
	 * </div>
	 * <div lang="en">
	 * Object for comparison
	 * </div>
	 * @param b
	 * <div lang="ja">
	 * 比較対象のオブジェクト
	 * </div>
	 * <div lang="en">
	 * Object for comparison
	 * </div>
     * @return
     *  int<br>
     *  <div lang="ja">
     *  (0:両方ともnull , -1:aだけがnull , 1:bだけがnull , 99:どちらもnullじゃない)
     *  </div>
     *  <div lang="en">
     *  (0:They are both null , -1:Only a is null , 1:Only b is null , 99:They are both not null)
     *  </div>
     * </div>
     * <div lang="en">
     * Compare between null.
     * </div>
     */
    private int compareNull(Object a, Object b) {
    	 // Sentinel protocol shared by compare, compareSN and the include checks: 0 means both
    	 // null, -1 only a null, 1 only b null, and 99 neither null, so the caller must go on to
    	 // compare content.
    	 if (a == null && b == null) {
    		 return 0;
    	 } else {
    		 if (a == null) {
    			 return -1;
    		 } else if (b == null) {
    			 return 1;
    		 }
    	 }
    	 // 99 lies outside -1..1, so callers can tell "go on" apart from a decided order.
    	 return 99;
     }

    /**
     * <div lang="ja">
     * sysOIDの比較を行います。
	 * @param a
	 * <div lang="ja">
	 * 比較対象のOIDList
	 * </div>
	 * <div lang="en">
	 * OIDList for comparison
	 * </div>
	 * @param b
	 * <div lang="ja">
	 * 比較対象のOIDList
	 * </div>
	 * <div lang="en">
	 * OIDList for comparison
	 * </div>
	 * @return
     *  int<br>
     *  <div lang="ja">
     *  (0:aとbが同じの時,-1:aの方が転プラットフォームに対して大きい時,1:bの方が同じプラットフォームに対して大きい時)
     *  </div>
     *  <div lang="en">
     *  (0:a is same as b ,-1:a is greater than b ,1:b is greater than a)
     *  </div>
     * </div>
     * <div lang="en">
     * Compare between OID.
     * </div>
     */
    private int compareSysOID(String a, String b, String params, String prefix) {
        // OID比較
        int ret;
        // Nullチェック
        if ((ret = this.compareNull(a,b)) != 99) return ret;

        // 空文字チェック
        if (a.equals("") && b.equals("")) return 0;
        // Empty strings rank after nulls but before any non-empty OID.
        if (a.equals("")) return -1;
        if (b.equals("")) return 1;

        // 完全一致する場合はその場で返す
        if (a.equals(b)) return 0;

        // ワイルドカードの確認
        int sA = a.indexOf("#");
        // Whole-string wildcard positions, used only by the concrete-before-wildcard rule after
        // validation.
        int sB = b.indexOf("#");
        int cA = a.indexOf(":");
        int cB = b.indexOf(":");

        // チェック(1)
        String[] divA = a.split("\\.");
        // String.split drops trailing empty strings, so "1.3." gives two segments while ".1.3"
        // keeps a leading empty one.
        String[] divB = b.split("\\.");
        boolean fA = false;
        boolean badA = false;
        // Validation pass: a second segment containing ':' or any segment holding more than one
        // '#' logs a DPException without throwing it and ranks that OID before a valid one.
        for (String dA : divA) {
        	if ( ! fA && dA.indexOf(":") > -1) {
            	fA = true;
            } else if (fA && dA.indexOf(":") > -1){
            	DPException de = new DPException(String.format("Has exceeded the number of times you can use a colon." +
            			"wildOID=[%s]", a), 0);
            	DevicePluginLogger.write(enumLogType.Error,
            			enumDPModuleID.ProductsPlugin,
            			String.format(LOG_EX_FORMAT, prefix, params),
            			de.getErrorCode(),
                		de);
            	badA = true;
            	break;
            }

        	// 「#」これは2つ以上は未対出来
        	if (dA.indexOf("#") != dA.lastIndexOf("#")) {
        		DPException de = new DPException(String.format("There is a problem to specify the sharp character." +
            			".wildOID=[%s]", a), 0);
            	DevicePluginLogger.write(enumLogType.Error,
            			enumDPModuleID.ProductsPlugin,
            			String.format(LOG_EX_FORMAT, prefix, params),
            			de.getErrorCode(),
                		de);
            	badA = true;
            	break;
        	}
        }
        // Same validation for b; a malformed OID ranks before a valid one, and two malformed OIDs
        // rank equal.
        boolean fB = false;
        for (String dB : divB) {
        	if ( ! fB && dB.indexOf(":") > -1) {
            	fB = true;
            } else if (fB && dB.indexOf(":") > -1){
            	DPException de = new DPException(String.format("Has exceeded the number of times you can use a colon." +
            			"wildOID=[%s]", b), 0);
            	DevicePluginLogger.write(enumLogType.Error,
            			enumDPModuleID.ProductsPlugin,
            			String.format(LOG_EX_FORMAT, prefix, params),
            			de.getErrorCode(),
                		de);
            	return badA ? 0 : 1;
            }

        	// 「#」これは2つ以上は未対出来
        	if (dB.indexOf("#") != dB.lastIndexOf("#")) {
        		DPException de = new DPException(String.format("There is a problem to specify the sharp character." +
            			".wildOID=[%s]", b), 0);
            	DevicePluginLogger.write(enumLogType.Error,
            			enumDPModuleID.ProductsPlugin,
            			String.format(LOG_EX_FORMAT, prefix, params),
            			de.getErrorCode(),
                		de);
            	return badA ? 0 : 1;
        	}
        }
        if (badA) return -1;
        // チェック(２)
        if ( sA < 0 && cA < 0 && (sB > -1 || cB > -1) ) return -1;
        if ( sB < 0 && cB < 0 && (sA > -1 || cA > -1) ) return 1;

        // Parse results and failure flags, reset for every segment before use.
        int iA = 0;
        int iB = 0;
        boolean eA = false;
        boolean eB = false;
        // ループ回数は個数が小さな方
        int loop = (divA.length < divB.length )? divA.length : divB.length;
        for (int i = 0 ; i < loop ; i++) {
        	String dA = divA[i];
    		String dB = divB[i];
    		int shA = dA.indexOf("#");
    		int shB = dB.indexOf("#");
    		int coA = dA.indexOf(":");
    		int coB = dB.indexOf(":");

        	// （補足）文字列だが、数字だけなので数値としてだけみます
    		// 1.aもbも空文字="" ?
    		if (dA.equals("") && !dB.equals("")) return -1;
    		if (dB.equals("") && !dA.equals("")) return 1;
    		if (dA.equals("") && dB.equals("")) continue;

    		// 2.aもbも":"ある ?
    		if (coA < 0 && coB > -1) return -1;
    		if (coA > -1 && coB < 0) return 1;

    		// 3.aもbも"#"ある ?
    		if (shA < 0 && shB > -1) return -1;
    		// After this rule both sides agree on '#', so when one has it both do and the segment
    		// decides nothing and is skipped.
    		if (shA > -1 && shB < 0) return 1;

    		// 4.aかbかいずれか "#" ? ...　もし"#"があるならその場でreturn
    		if (shA > -1 || shB > -1) continue;

    		// 5.sysOIDそのまま
        	dA = dA.replaceAll(":", "");
        	dB = dB.replaceAll(":", "");

        	// 数値として比較し、どちらも数値でなければ文字列として比較
        	iA = 0;
        	iB = 0;
        	eA = false;
        	eB = false;
        	try {
        		iA = Integer.parseInt(dA);
        	} catch (Exception e) {
        		eA = true;
        	}
        	try {
        		iB = Integer.parseInt(dB);
        	} catch (Exception e) {
        		eB = true;
        	}
        	// When neither side is numeric, compareTo's raw difference is returned, not just -1 or
        	// 1; when only one side is numeric, the non-numeric side ranks first.
        	if (eA && eB) {
        		if (dA.compareTo(dB) != 0) return dA.compareTo(dB);
        	} else {
        		if (eA) return -1;
        		if (eB) return 1;
        		if (iA != iB) return (iA < iB)? -1 : 1;
        	}
        }

        // 上記のループを抜けても同じ個数の場合
        if (divA.length == divB.length) return 0;
        // 個数が少ないほうが上位
       	return (divA.length < divB.length)? -1 : 1;

    }

    /**
     * <div lang="ja">
     * シリアルナンバーの比較を行います。
	 * @param a
	 * <div lang="ja">
	 * 比較対象のシリアルナンバー
	 * </div>
	 * <div lang="en">
	 * Serial number for comparison
	 * </div>
	 * @param b
	 * <div lang="ja">
	 * 比較対象のシリアルナンバー
	 * </div>
	 * <div lang="en">
	 * Serial number for comparison
	 * </div>
	 * @return
     *  int<br>
     *  <div lang="ja">
     *  (0:aとbが同じの時,-1:aの方が大きい時,1:bの方が大きい時)
     *  </div>
     *  <div lang="en">
     *  (0:a is same as b ,-1:a is greater than b ,1:b is greater than a)
     *  </div>
     * </div>
     * <div lang="en">
     * Compare between serial number.
     * </div>
     */
    private int compareSN(Set<String> a, Set<String> b) {
        // Null sets rank last: the -1 that compareNull gives for a null a is negated to 1.
        int ret = this.compareNull(a,b);
        if (ret !=99) {
        	// nullの方を後ろにする
        	return -ret;
        }
    	// An empty set ranks after a non-empty one.
    	if (a.size() < 1 && b.size() < 1) return 0;
        if (a.size() < 1) return 1;
        if (b.size() < 1) return -1;

    	// Two non-empty sets are equal whatever they contain, e.g. {"X1"} and {"Y9"} give 0.
    	return 0;
    }

    /**
     * <div lang="ja">
     * OIDListがclsProductDetectionInfoに含まれるかを判断します。
	 * @param wildPDI
	 * <div lang="ja">
	 * 設定したOIDList
	 * </div>
	 * <div lang="en">
	 * an OIDList set up
	 * </div>
	 * @param trgPDI
	 * <div lang="ja">
	 * 一群のOIDList
	 * </div>
	 * <div lang="en">
	 * a group of OIDList
	 * </div>
	 * @return
     *  BOOL<br>
     *  <div lang="ja">
     *  （ture:OIDListがclsProductDetectionInfoに含まれる時,false:それ以外）
     *  </div>
     *  <div lang="en">
     *  (ture:OIDList includes in clsProductDetectionInfo, false:other than that)
     *  </div>
     * </div>
     * <div lang="en">
     * Judge whatever OIDList includes in clsProductDetectionInfo.
     * </div>
     */
    public boolean includeIn(clsCacheProductDetectionInfo wildPDI,
    						 clsCacheProductDetectionInfo trgPDI,
    		enumProductVendor eProductVendor) throws DPException {
    	String params = "";
    	String prefix = "";

    	try {
	    	// Built first so the catch block can log the arguments.
	    	params = String.format("wildPDI = [%s]  trgPDI = [%s]", wildPDI, trgPDI);
	    	prefix = String.format(LOG_CLASSMETHOD_FORMAT,
	    			className, Thread.currentThread().getStackTrace()[1].getMethodName());

	    	// 未設定の場合は強制OKで良い。
	    	if (wildPDI == null && trgPDI == null) return true;

	    	// 片方だけnullは強制false
	    	if (wildPDI == null || trgPDI == null) return false;

	    	// Only the KIP vendor reads the model name and all others read the sysOID;
	    	// eProductVendor must be non-null once both records are present, since equals is
	    	// called on it.
	    	String wildOID = null;
	    	String wildProductName = null; // KIPの場合にのみ使用
	    	Set<String> wildSN = null;
	    	if (wildPDI != null) {
	    		wildOID = wildPDI.getSysOID();
	    		if (eProductVendor.equals(enumProductVendor.KIP)) {
	    			wildProductName = wildPDI.getModelName();
	    		}
	    		wildSN = wildPDI.getSerialNumber();
	    	}

	    	String trgOID = null;
	    	String trgProductName = null; // KIPの場合にのみ使用
	    	Set<String> trgSN = null;
	    	if (trgPDI != null) {
	    		trgOID = trgPDI.getSysOID();
	    		if (eProductVendor.equals(enumProductVendor.KIP)) {
		    		trgProductName = trgPDI.getModelName();
	    		}
	    		trgSN = trgPDI.getSerialNumber();
	    	}

	    	// OID比較
	    	if (eProductVendor.equals(enumProductVendor.KIP)) {
	    		 // ProductName比較
	    		 boolean ret = this.includeInProductName(wildProductName, trgProductName);
	    		 if (! ret)  return false;
	    	} else {
	    		 // OID比較
		       	 boolean ret = this.includeInOID(wildOID, trgOID);
		       	 if (! ret)  return false;
	    	}

	    	// Reached only when the name or OID matched; the serial-number check then decides the
	    	// result.
	    	return this.includeInSN(wildSN, trgSN);
    	} catch (DPException de) {
    		// Logs the failure with this call's arguments and rethrows it unchanged, so the caller
    		// still sees it.
    		DevicePluginLogger.write(enumLogType.Error,
        			enumDPModuleID.ProductsPlugin,
        			String.format(LOG_EX_FORMAT, prefix, params),
        			de.getErrorCode(),
            		de);
        	throw de;
    	}
    }


    /**
     * <div lang="ja">
     * sysOIDがclsProductDetectionInfoに含まれるかを判断します。
	 * @param wildOID
	 * <div lang="ja">
	 * 設定したsysOID
	 * </div>
	 * <div lang="en">
	 * an sysOID set up
	 * </div>
	 * @param trgOID
	 * <div lang="ja">
	 * 設定されたsysOID
	 * </div>
	 * <div lang="en">
	 * a group of sysOID
	 * </div>
	 * @return
     *  BOOL<br>
     *  <div lang="ja">
     *  （ture:sysOIDがclsProductDetectionInfoに含まれる時,false:それ以外）
     *  </div>
     *  <div lang="en">
     *  (ture:sysOID includes in clsProductDetectionInfo, false:other than that)
     *  </div>
     * </div>
     * <div lang="en">
     * Judge whatever sysOID includes in clsProductDetectionInfo.
     * </div>
     */
    public boolean includeInOID(String wildOID, String trgOID) throws DPException {
    	String params = "";
    	String prefix = "";

    	try {
	    	// wildOID is the pattern and trgOID the concrete value; argument order matters because
	    	// only the pattern may hold wildcards.
	    	params = String.format("wildOID = [%s]  trgOID = [%s]", wildOID, trgOID);
	    	prefix = String.format(LOG_CLASSMETHOD_FORMAT,
	    			className, Thread.currentThread().getStackTrace()[1].getMethodName());

	    	// 未設定の場合は強制OKで良い。
	    	// wildカード（#,:）を使用する方でヒットすればOKとする
	   		int ret = this.compareNull(wildOID, trgOID);
	   		// Null比較でtrue
	     	if (ret == 0)  return true;
	   		// Null比較でfalse強制
	   		if (ret != 99) return false;

	   		// 対象OIDとターゲットOIDが等しければtrue
	   		if (wildOID.equals(trgOID)) return true;

	   		//wildcardの処理
	   		int sW = wildOID.indexOf("#");
	   		int sT = trgOID.indexOf("#");
	   		int cW = wildOID.indexOf(":");
	   		int cT = trgOID.indexOf(":");

	   		// ターゲット側にwildcard文字があるのはNG
	   		if (sT > -1 || cT > -1) {
	   			// A wildcard on the target side is an argument error rather than a non-match.
	   			DPArgumentException de = new DPArgumentException(
	   					"'#' or ':' is included in targetOID.", 0);
	   			throw de;
	   		}
	   		// WILD文字有り、WILD文字無しは処理不可	（１階層限定と同一）
	   		if (sW < 0 && cW < 0) return false;

	      	// Equal strings already returned true, so a pattern with no wildcard has returned
	      	// false; from here the pattern's segments are checked in order against the target's.
	      	String[] octWAry = wildOID.split("\\.");
	    	String[] octTAry = trgOID.split("\\.");

	    	int octWArySize = octWAry.length;
	    	int octTArySize = octTAry.length;
	      	// Only wild segments drive the loop, so extra target segments are ignored ("1.3.#"
	      	// matches "1.3.6.1.4"), while a target segment missing under a wild one is read as "".
	      	for (int i = 0; i < octWArySize; i++) {
	    		String octW = octWAry[i].trim();
	            String octT = "";

	            if (octTArySize > i) {
	                octT = octTAry[i].trim();
	            }
	            if (octW == null && octT == null) {
	                continue; // 一致とみなす
	            } else if ((octW == null && octT != null) || (octW != null && octT == null)) {
	                return false;
	            }

	            // An empty wild segment matches only an empty or missing target segment.
	            if (octW.equals("") && octT.equals("")) {
	            	continue; // 一致とみなす
	             } else {
	                 if (octW.equals("") && !octT.equals("")) {
	                	 return false;
	                 }
	             }

	             int sharp = octW.indexOf("#");
	             int colon = octW.indexOf(":");
	             if (sharp < 0 && colon < 0) {
	            	 //単純な文字列比較
	            	 if (!octW.equals(octT)) return false;
	             } else {
	            	 // :があれば以降は一致とみなす
	            	 if (colon > -1) return true;

	            	 // 「#」を含む部分が、実体側で存在せず（空文字）の場合はfalse
	                 if (sharp > -1 && octT.equals("")) return false;
	            }
	        }
	        // wildがループを抜ける場合は->trueとなる。（パーシャルがtrgの下位橋でありえる可能性を捨てる）
	        return true;
    	} catch (DPException de) {
    		DevicePluginLogger.write(enumLogType.Error,
        			enumDPModuleID.ProductsPlugin,
        			String.format(LOG_EX_FORMAT, prefix, params),
        			de.getErrorCode(),
            		de);
        	throw de;
    	}
    }

    /**
     * <div lang="ja">
     * ProductNameがclsProductDetectionInfoに含まれるかを判断します。
	 * @param wildProductName
	 * <div lang="ja">
	 * 設定したProductName
	 * </div>
	 * <div lang="en">
	 * an ProductName set up
	 * </div>
	 * @param trgProductName
	 * <div lang="ja">
	 * 設定されたProductName
	 * </div>
	 * <div lang="en">
	 * a group of ProductName
	 * </div>
	 * @return
     *  BOOL<br>
     *  <div lang="ja">
     *  （ture:ProductNameがclsProductDetectionInfoに含まれる時,false:それ以外）
     *  </div>
     *  <div lang="en">
     *  (ture:ProductName includes in clsProductDetectionInfo, false:other than that)
     *  </div>
     * </div>
     * <div lang="en">
     * Judge whatever ProductName includes in clsProductDetectionInfo.
     * </div>
     */
    public boolean includeInProductName(String wildProductName, String trgProductName) throws DPException {
    	String params = "";
    	String prefix = "";

    	try {
	    	params = String.format("wildProductName = [%s]  trgProductName = [%s]", wildProductName, trgProductName);
	    	prefix = String.format(LOG_CLASSMETHOD_FORMAT,
	    			className, Thread.currentThread().getStackTrace()[1].getMethodName());

	    	// 未設定の場合は強制OKで良い。
	    	// wildカード（#,:）を使用する方でヒットすればOKとする
	   		int ret = this.compareNull(wildProductName, trgProductName);
	   		// Null比較でtrue
	     	if (ret == 0)  return true;
	   		// Null比較でfalse強制
	   		if (ret != 99) return false;

	   		// 対象ProductNameとターゲットProductNameが等しければtrue
	   		if (wildProductName.equals(trgProductName)) return true;

	   		//wildcardの処理
	   		int sW = wildProductName.indexOf("#");
	   		int sT = trgProductName.indexOf("#");
	   		int cW = wildProductName.indexOf(":");
	   		int cT = trgProductName.indexOf(":");

	   		// ターゲット側にwildcard文字があるのはNG
	   		if (sT > -1 || cT > -1) {
	   			// Product names follow the OID rules exactly: a wildcard in the target is an
	   			// argument error, and a pattern without '#' or ':' never matches a different name.
	   			DPArgumentException de = new DPArgumentException(
	   					"'#' or ':' is included in targetProductName.", 0);
	   			throw de;
	   		}

	   		// ワードは文字列の比較が主だがOID比較と合わせる
	   		// WILD文字有り、WILD文字無しは処理不可	（１階層限定と同一）
	   		if (sW < 0 && cW < 0) return false;

	    	// A name with no dot is a single segment, so "MX#" matches any non-empty target name,
	    	// not only names starting with "MX".
	    	String[] octWAry = wildProductName.split("\\.");
	      	String[] octTAry = trgProductName.split("\\.");

	      	int octWArySize = octWAry.length;
	      	int octTArySize = octTAry.length;
			for (int i = 0; i < octWArySize; i ++) {
	    		String octW = octWAry[i].trim();
	        	String octT = "";

	            if (octTArySize > i) {
	            	octT = octTAry[i].trim();
	            }
	            if (octW == null && octT == null) {
	            	continue; // 一致とみなす
	            } else if ((octW == null && octT != null) ||
	                (octW != null && octT == null)) {
	            	return false;
	             }

	             if (octW.equals("") && octT.equals("")) {
	                 continue; // 一致とみなす
	             } else {
	                 if (octW.equals("") && !octT.equals("")) {
	                     return false;
	                 }
	             }

	             int sharp = octW.indexOf("#");
	             int colon = octW.indexOf(":");
	             if (sharp < 0 && colon < 0) {
	            	 //単純な文字列比較
	            	 if (!octW.equals(octT)) return false;
	             } else {
	            	 // :があれば以降は一致とみなす
	            	 if (colon > -1) return true;

	            	 // 「#」を含む部分が、実体側で存在せず（空文字）の場合はfalse
	                 if (sharp > -1 && octT.equals("")) return false;
	             }
	          }
	          // wildがループを抜ける場合は->trueとなる。（パーシャルがtrgの下位橋でありえる可能性を捨てる）
	          return true;
    	} catch (DPException de) {
    		// Same log-and-rethrow as in includeIn, recording the two product names.
    		DevicePluginLogger.write(enumLogType.Error,
        			enumDPModuleID.ProductsPlugin,
        			String.format(LOG_EX_FORMAT, prefix, params),
        			de.getErrorCode(),
            		de);
        	throw de;
    	}
    }

    /**
     * <div lang="ja">
     * シリアルナンバーがclsProductDetectionInfoに含まれるかを判断します。
	 * @param wildSN
	 * <div lang="ja">
	 * 設定したシリアルナンバー
	 * </div>
	 * <div lang="en">
	 * Serial number set up
	 * </div>
	 * @param trgSN
	 * <div lang="ja">
	 * 設定されたシリアルナンバー
	 * </div>
	 * <div lang="en">
	 * a group of serial number
	 * </div>
	 * @return
     *  BOOL<br>
     *  <div lang="ja">
     *  （ture:シリアルナンバーがclsProductDetectionInfoに含まれる時,false:それ以外）
     *  </div>
     *  <div lang="en">
     *  (ture:serial number includes in clsProductDetectionInfo, false:other than that)
     *  </div>
     * </div>
     * <div lang="en">
     * Judge whatever serial number includes in clsProductDetectionInfo.
     * </div>
     */
    public boolean includeInSN(Set<String> wildSN, Set<String> trgSN) {
    	// 未設定の場合は強制OKで良い。
    	if (wildSN == null || wildSN.size() < 1) {
    		// A missing or empty set on either side counts as a match, so serial numbers filter
    		// only when both sides supply some.
    		return true;
    	} else if (trgSN == null || trgSN.size() < 1) {
    		// wildSNが指定されていても、実体側が未設定ならtrue
    		return true;
    	}

    	// Prefix match: returns true as soon as a trimmed target serial starts with a wild serial,
    	// e.g. wild {"A12"} and target {" A1234"} match. Only the target is trimmed, and null or
    	// empty entries on both sides are skipped, so sets holding only such entries give false.
    	for (String tsn : trgSN) {
    		if (tsn == null || tsn.equals("")) continue;
    		for (String wsn : wildSN) {
    			if (wsn == null || wsn.equals("")) continue;
    			// 前方一致
    			if  (tsn.trim().indexOf(wsn) == 0) return true;
    		}
    	}
    	// 終了
    	return false;
    }
}
