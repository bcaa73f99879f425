/*
 * Parses a products definition file, built from blocks written as a header 'Name{', then
 * 'key=value;' statements and a closing '}', into a clsProduct or into just its status fields.
 * Each public entry reads rows into the shared CurrentRow, checkBlock recognises headers, and one
 * Analyze method per block pulls whole statements through getCommand, which carries unfinished
 * text in the shared Mod. Formula values are split into tokens by splitSegment and put into
 * reverse Polish order by makeFormula. Once the file is read, the get...OIDs methods merge these
 * formulas with a general product's and gather every OID they reference.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPCalculationException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsAlertInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsAlertLocation;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProduct;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsCounterFormula;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumAvailableDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumCounterClassification;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumCounterInfoDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumDeviceDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumEcoCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMajorAlertType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMinorAlertType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumOptionDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumProductsFileBlock;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumProductsFileProductStatus;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumRomVersionDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSizeCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumStatusDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSupplyDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSupplyType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataTypeKIP;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

public class AnalyzeProductsFile {

	// メンバ変数
	private static String CurrentRow = "";
	/**
	 * Holds the text left after the last ';' or '}' of a row, which getCommand puts in front of
	 * the next statement. Together with CurrentRow, the row most recently read, it is state shared
	 * by every parsing method. Each public entry that parses blocks clears it before reading a new
	 * file.
	 */
	private static String Mod = "";
	/**
	 * Accepts a value only when its first and last characters are double quotes, as getStringValue
	 * requires. The anchors make find test the whole value, not a part of it.
	 */
	private final static Pattern ptnStrChk = Pattern.compile("^\\\".*\\\"$");
	/**
	 * Removes just the opening and the closing quote, so doubled quotes inside the value stay as
	 * written.
	 */
	private final static Pattern ptnStrDel = Pattern.compile("^\\\"|\\\"$");
	private final static Pattern ptnOIDChk = Pattern.compile("^\\#OID\\:.*\\#$");
	private final static Pattern ptnOIDDel = Pattern.compile("^\\#OID\\:|\\#$");
	private final static Pattern ptnCounterOIDChk = Pattern.compile("^OID:\\#OID\\:.*\\#$");
	private final static Pattern ptnCounterOIDDel = Pattern.compile("^OID:\\#OID\\:|\\#$");
	/**
	 * The row loops of the public entries use this to delete every tab and space, not only those
	 * at the ends. A header written 'Name {' therefore still equals the 'Name{' that checkBlock
	 * compares against.
	 */
	private final static Pattern ptnTabSPC = Pattern.compile("[\t ]");
	/**
	 * '#OID:' and '#GRP:' have the same five characters as '#SYM:', so one offset skips any marker
	 * returned by extractor and reaches the name or number inside it.
	 */
	private static final int prefixLength = 5; // "#SYM:".length()
	/**
	 * Skips nine characters in a full formula token such as 'OID:#OID:1.3#', where splitSegment's
	 * four-character prefix comes before the marker.
	 */
	private static final int innerPrefixLength = 9; // "SYM:#SYM:".length()
	/**
	 * The array position is the precedence used by compareOperator. makeFormula pops a stacked
	 * operator unless its position is lower than the incoming one, so '(' at position 0 is never
	 * popped by rank, and '*' at 11 binds tighter than '+' at 9. Any text absent from the array
	 * ranks 16.
	 */
	private static String[] operators = {"(", "==", "!=", "<", ">", "<=", "=<", ">=", "=>", "+", "-", "*", "/", "&", "|", ")"};
	/**
	 * Takes the simple class name, the text after the last '.', and places it in every log prefix.
	 */
	private static String className = AnalyzeProductsFile.class.getName().substring(AnalyzeProductsFile.class.getName().lastIndexOf(".") + 1);

	/**
	 * Filled with the class and method name to start each log line.
	 */
	private static final String LOG_CLASSMETHOD_FORMAT = "[%s] : %s : ";
	/**
	 * Error log body: the prefix first, then the call parameters on their own lines.
	 */
	private static final String LOG_EX_FORMAT = "%s\r\n[Params] :\r\n%s\r\n";


	/**
	 * Reads the file only as far as its first status block and returns the product identity found
	 * there. Failing to open or read the file is logged and rethrown as DPException. A bad
	 * statement inside the block is logged and leaves whatever fields were set before it. Returns
	 * null when the name, system object OID, model ID or version is still missing.
	 */
	public static clsProductsInfo getProductsInfo(String filename) throws DPException
	{
		String sParams = "";
		String sPrefix = "";
		BufferedReader buffReader = null;

		try{
			sParams = String.format("Filename = [%s]", filename);
			// Element 1 of the current thread's stack trace is this method, because element 0 is
			// getStackTrace itself. The log prefix therefore carries the method name without a
			// string literal.
			sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
			//--------------------------------
			//メソッドの呼び出しの開始ログを出力
			//--------------------------------
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
							sPrefix + "Method begin.");
			//--------------------------------
			//メソッドの呼び出しの引数のログの出力
			//--------------------------------
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
								 sPrefix + "Params:" + sParams);

			File dcaFile = new File(filename);
			FileReader fileReader = new FileReader(dcaFile);
			buffReader = new BufferedReader(fileReader);

			clsProductsInfo pi = new clsProductsInfo();
			pi.setFilename(filename);

			// A leftover from an earlier file would otherwise be glued to the first statement of
			// this one.
			Mod = "";
			// The row goes into the shared field because IsBlankOrComments, checkBlock and the
			// Analyze methods read it from there.
			while ((CurrentRow = buffReader.readLine()) != null)
			{
				CurrentRow = CurrentRow.trim();
				// Removing every space lets checkBlock ignore spacing around the header name and
				// the brace.
				CurrentRow = ptnTabSPC.matcher(CurrentRow).replaceAll("");
				if (IsBlankOrComments())
				{
					continue;
				}

				//まず、ファイルの先頭タグを見て、種別を判断する
				enumProductsFileBlock pfb = checkBlock();
				// Rows of other blocks, including their statements and closing braces, match no
				// header and are skipped one at a time.
				if(pfb != enumProductsFileBlock.ProductStatus){
					continue;
				}
				try
				{
					// AnalyzeProductStatus fills pi in place, so when a statement throws, the
					// fields set before it still reach the checks below.
					pi = AnalyzeProductStatus(buffReader, pi);
				}catch(Exception ex){
					DPException de = new DPException("Failed getProductsInfo.", 274439, ex);
					DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
							String.format(LOG_EX_FORMAT, sPrefix, sParams),
							de.getErrorCode(), de);

				}
				// Stops after the first status block whether or not it parsed, so later status
				// blocks are never read by this method.
				break;
			}

			// An empty name, OID or version, or a model ID of -1, counts as missing. Each case is
			// logged with code 0 and gives null instead of an exception.
			if(pi.getProductName().equals("")){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams) + "ProductName is Blank.", 0);
				return null;
			}
			if(pi.getSysObjectOID().equals("")){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
										 String.format(LOG_EX_FORMAT, sPrefix, sParams) + "SysObjectID is Blank.", 0);
				return null;
			}
			if(pi.getCSRCModelID() == -1){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
										 String.format(LOG_EX_FORMAT, sPrefix, sParams) + "CSRCModelID is Blank.", 0);
				return null;
			}
			if(pi.getVersion().equals("")){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
										 String.format(LOG_EX_FORMAT, sPrefix, sParams) + "Version is Blank.", 0);
				return null;
			}

			return pi;
		}catch (FileNotFoundException ex) {
			DPException de = new DPException("Failed getProductsInfo.", 274439, ex);
			DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
			throw de;
		} catch (IOException ex) {
			DPException de = new DPException("Failed getProductsInfo.", 274439, ex);
			DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
			throw de;
		} finally {
			// Close failures are ignored so they cannot replace a result or an exception already
			// on its way out. The end log is written on every path.
			if ( buffReader != null ) {
				try {
					buffReader.close();
				} catch ( IOException e ) {
					// 該当処理なし
				}
			}

			//----------------------------------
			//メソッドの終了ログの出力
			//----------------------------------
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
							sPrefix + "Method end.");
		}
	}

	/**
	 * Parses every block of the file and returns a clsProduct holding the product identity, the
	 * symbols, the formulas and the OID sets derived from them. generalProduct may be null; when
	 * present it supplies fallback symbols, groups, and formulas whose index pair the file does
	 * not define. A failure to open the file, or a missing name, OID, model ID or version, gives
	 * null. Errors inside one block are logged and reading goes on with the next row.
	 */
	public static clsProduct getProduct(String filename, clsProduct generalProduct)
	{
		String sParams = "";
		String sPrefix = "";

		Map<String, String> sym = null;
		Map<enumRomVersionDataType, Set<clsProductsCounterFormula>> romVersionFormula = null;
		Map<enumOptionDataType, Set<clsProductsCounterFormula>> optionFormula = null;
		Map<enumCounterClassification, Set<clsProductsCounterFormula>> counterFomulas = null;
		Set<clsProductsCounterFormula> devFomulas = null;
		Set<clsProductsCounterFormula> staFormulas = null;
		Set<clsProductsCounterFormula> supFormulas = null;
		Map<Integer, clsProductsCounterFormula> grpFomulas = null;
		Map<clsAlertLocation, clsAlertInfo> errFomulas = null;
		clsProductsInfo pi = null;
		BufferedReader buffReader = null;
		boolean isFBCodeSupport = false;

		try{
			sParams = String.format("Filename = [%s]", filename);
			sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
									Thread.currentThread().getStackTrace()[1].getMethodName());
			//--------------------------------
			//メソッドの呼び出しの開始ログを出力
			//--------------------------------
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
							sPrefix + "Method begin.");
			//--------------------------------
			//メソッドの呼び出しの引数のログの出力
			//--------------------------------
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
								 	sPrefix + "Params:" + sParams);

			File dcaFile = new File(filename);
			FileReader fileReader = new FileReader(dcaFile);
			buffReader = new BufferedReader(fileReader);

			Mod = "";
			// Set once a status override block or a triplet-code block is read from a file not
			// named general.dca. After that, ordinary StatusInfo and ErrorCode blocks later in the
			// file are skipped.
			boolean IsLexmarkDevice = false;
			enumProductVendor eProductVendor = enumProductVendor.None;
			// The vendor depends only on the exact file name. It changes the table in which total
			// counter names are looked up, and it makes size and eco counter blocks stop at their
			// first named key.
			if( (dcaFile != null) && (dcaFile.getName().equals("KIPgeneral.dca")) )
			{
				eProductVendor = enumProductVendor.KIP;
			}

			pi = new clsProductsInfo();
			pi.setFilename(filename);
			// Blocks may appear in any order and more than once. Each Analyze call receives the
			// collection built so far, so a later statement with the same key replaces an earlier
			// one.
			while ((CurrentRow = buffReader.readLine()) != null)
			{
				CurrentRow = CurrentRow.trim();
				CurrentRow = ptnTabSPC.matcher(CurrentRow).replaceAll("");
				if (IsBlankOrComments())
				{
					continue;
				}

				//まず、ファイルの先頭タグを見て、種別を判断する
				enumProductsFileBlock pfb = checkBlock();
				// Statement lines outside any block, stray braces and unrecognised headers all
				// arrive here and are skipped.
				if (pfb == enumProductsFileBlock.Unknown)
				{
					DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
										 	sPrefix + "Found Unknown block.");
					continue;
				}

				// A block that throws is logged, and parsing resumes with the next row. Its
				// remaining statements then pass through this loop as unknown rows.
				try
				{
					if (pfb == enumProductsFileBlock.ProductStatus)
					{
						pi = AnalyzeProductStatus(buffReader, pi);
						// Status rows read again later overwrite the same pi fields.
						continue;
					}

					if (pfb == enumProductsFileBlock.Symbols)
					{
						sym = AnalyzeSymbols(buffReader, sym);
						continue;
					}

					if (pfb == enumProductsFileBlock.DeviceInfo)
					{
						devFomulas = AnalyzeDeviceInfo(buffReader, devFomulas);
						continue;
					}

					if (pfb == enumProductsFileBlock.StatusInfo)
					{
						//Lexmark対応。[LexmarkStatusIno] Blockが先に解析済みの場合は、[Status Info]Blockはスキップする。
						if(!IsLexmarkDevice)
						{
							// A StatusInfo block that comes after an override is ignored. One that
							// came before it has already been discarded when the override cleared
							// staFormulas.
							staFormulas = AnalyzeStatusInfo(buffReader, staFormulas);
						}

						continue;
					}

					if (pfb == enumProductsFileBlock.SupplyInfo)
					{
						supFormulas = AnalyzeSupplyInfo(buffReader, supFormulas);
						continue;
					}

					if (pfb == enumProductsFileBlock.Group)
					{
						grpFomulas = AnalyzeGroup(buffReader, grpFomulas);
						continue;
					}

					if (pfb == enumProductsFileBlock.ErrorCode)
					{
						//Lexmark対応。[LexmarkStatusIno] or [TripletCode] Blockが先に解析済みの場合は、[ErrorCode]Blockはスキップする。
						if(!IsLexmarkDevice)
						{
							// An ErrorCode block after a status or triplet override is ignored,
							// because both overrides set the same flag.
							errFomulas = AnalyzeErrorCode(buffReader, errFomulas);
						}
						continue;
					}

					if (pfb == enumProductsFileBlock.ROMVersionInfo)
					{
						romVersionFormula = AnalyzeROMVersionInfo(buffReader, romVersionFormula);
						continue;
					}
					if (pfb == enumProductsFileBlock.OptionInfo)
					{
						optionFormula = AnalyzeOptionInfo(buffReader, optionFormula);
						continue;
					}

					//Lexmark対応。[LexmarkStatusIno] BlockはStatus Infoの上書きになる。
					if (pfb == enumProductsFileBlock.LexmarkStatusInfo)
					{
						//Special case for:
						//if there is LexmarkStatusInfo section in a dca file other than general.dca,
						//the StatusInfo section should be overwritten by LexmarkStatusInfo section.
						if(!dcaFile.getName().equals("general.dca"))
						{
							// Outside general.dca, the override throws away every status formula
							// read so far and blocks later StatusInfo blocks. Inside general.dca,
							// it merges into the existing set instead.
							staFormulas = null;
							IsLexmarkDevice = true;
						}

						staFormulas = AnalyzeStatusInfo(buffReader, staFormulas);
						continue;
					}

					//Lexmark対応。[TripletCode] BlockはErrorCodeの上書きになる。
					if (pfb == enumProductsFileBlock.TripletCode)
					{
						//Special case for:
						//if there is TripletCode section in a dca file other than general.dca,
						//the ErrorCode section should be overwritten by TripletCode section.
						if(!dcaFile.getName().equals("general.dca"))
						{
							// The error-code override works the same way. The flag it sets is
							// shared with the status override, so either override stops both later
							// ErrorCode and later StatusInfo blocks.
							errFomulas = null; //上書きするために状態をリセット
							IsLexmarkDevice = true;
						}
						errFomulas = AnalyzeErrorCode(buffReader, errFomulas);
						continue;
					}

					if (pfb == enumProductsFileBlock.FBCode)
					{
						//Special case for:
						//if there is FBCode section in a dca file other than general.dca,
						//the ErrorCode section should be overwritten by FBCode section.
						if(!dcaFile.getName().equals("general.dca"))
						{
							// This override does not touch IsLexmarkDevice, so ordinary ErrorCode
							// blocks after it still merge in. It only sets the flag that is later
							// copied into the result by setIsFBCodeSupport.
							errFomulas = null; //上書きするために状態をリセット
							isFBCodeSupport = true;
						}
						errFomulas = AnalyzeErrorCode(buffReader, errFomulas);
						continue;
					}

					// Every other known block kind is treated as a counter block.
					// AnalyzeCounterFomula chooses the name table from pfb and logs kinds it does
					// not support.
					counterFomulas = AnalyzeCounterFomula(buffReader, counterFomulas, pfb, eProductVendor);
				}catch(Exception ex){
					DPException de = new DPException("Failed getProduct.", 274441, ex);
					DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
										     String.format(LOG_EX_FORMAT, sPrefix, sParams),
										     de.getErrorCode(), de);
				}
			}

			// The check runs only after the whole file, so the identity fields may come from any
			// status block in it.
			if(pi.getProductName().equals("") || pi.getSysObjectOID().equals("")|| pi.getCSRCModelID() == -1 || pi.getVersion().equals("")){
				//clsProductsCounterFormula 以外は汎用モデルを利用可能だが、ProductsInfoは必須
				//ProductsInfoが取得できないものは未対応モデル
				pi = null;
			}
		}
		catch(Exception ex){
			DPException de = new DPException("Failed getProduct.", 274441, ex);
			DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
									 String.format(LOG_EX_FORMAT, sPrefix, sParams),
									 de.getErrorCode(), de);
			return null;
		}
		finally{
			if ( buffReader != null ) {
				try {
					buffReader.close();
				} catch ( IOException e ) {
					// 該当処理なし
				}
			}
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
					sPrefix + "ProductsFile read is passed.");
		}
		// The null return comes after the finally block, so the reader is already closed and the
		// read-complete log already written.
		if(pi == null){
			return null;
		}
		clsProduct ret = new clsProduct();
		ret.setProductsInfo(pi);
		ret.setSymbols(sym);
		ret.setCounterInfoFormulas(counterFomulas);
		ret.setDeviceInfoFormulas(devFomulas);
		ret.setStatusInfoFormulas(staFormulas);
		ret.setSupplyInfoFormulas(supFormulas);
		ret.setIsFBCodeSupport(isFBCodeSupport);
		ret.setGroupFormulas(grpFomulas);
		ret.setErrorCodeFormulas(errFomulas);
		// OID sets are derived only after every block is read, so a formula can use symbols and
		// groups defined later in the file. generalProduct's own symbols and groups fill any gaps.
		ret.setCounterInfoOIDs(getCounterOIDs(sym, counterFomulas, grpFomulas, generalProduct));
		ret.setDeviceInfoOIDs(getDeviceOIDs(sym, devFomulas, grpFomulas, generalProduct));
		ret.setStatusInfoOIDs(getStatusOIDs(sym, staFormulas, grpFomulas, generalProduct));
		ret.setSupplyInfoOIDs(getSupplyOIDs(sym, supFormulas, grpFomulas, generalProduct));

		ret.setROMVersionInfoFormulas(romVersionFormula);
		ret.setROMVersionInfoOIDs(getROMVersionOIDs(sym, romVersionFormula, grpFomulas, generalProduct));
		ret.setOptionInfoFormulas(optionFormula);
		ret.setOptionInfoOIDs(getOptionOIDs(sym, optionFormula, grpFomulas, generalProduct));

		// Group OIDs come only from this product's groups. General groups are reached only through
		// GRP references inside formulas.
		ret.setGroupOIDs(getGroupOIDs(sym, grpFomulas, generalProduct));

		//--------------------------------
		//メソッドの終了ログの出力
		//--------------------------------
		DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
						 sPrefix + "Method end.");
		//--------------------------------
		//メソッドの戻り値のログの出力
		//--------------------------------
		DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
						 sPrefix + String.format("return value = [%s]", ret));

		return ret;
	}
    /**
     * Returns the first row that is neither blank nor a '//' comment, with all tabs and spaces
     * removed. Returns null when there is no such row or the file cannot be read. Mod is never
     * used here, so no reset is needed.
     */
    public static String getPluginVersion(String filename)
	{
		String sParams = "";
		String sPrefix = "";
		String sPluginVersion = null;
		BufferedReader buffReader = null;

		try
		{
			sParams = String.format("Filename = [%s]", filename);
			sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
			//--------------------------------
			//メソッドの呼び出しの開始ログを出力
			//--------------------------------
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
							sPrefix + "Method begin.");
			//--------------------------------
			//メソッドの呼び出しの引数のログの出力
			//--------------------------------
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
								 sPrefix + "Params:" + sParams);

			File dcaFile = new File(filename);
			FileReader fileReader = new FileReader(dcaFile);
			buffReader = new BufferedReader(fileReader);

			while ((CurrentRow = buffReader.readLine()) != null)
			{
				CurrentRow = CurrentRow.trim();
				CurrentRow = ptnTabSPC.matcher(CurrentRow).replaceAll("");
				if(!IsBlankOrComments()){
					sPluginVersion = CurrentRow;
					break;
				}
			}
		}
		catch(Exception ex){
			DPException de = new DPException("Failed getPluginVersion.", 274453, ex);
			DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
									 String.format(LOG_EX_FORMAT, sPrefix, sParams),
									 de.getErrorCode(), de);
			return null;
		}
		finally
		{
			if ( buffReader != null ) {
				try {
					buffReader.close();
				} catch ( IOException e ) {
					// 該当処理なし
				}
			}
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
					sPrefix + "PluginVesion.dca file read is passed.");
		}

		//--------------------------------
		//メソッドの終了ログの出力
		//--------------------------------
		DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
						 sPrefix + "Method end.");
		//--------------------------------
		//メソッドの戻り値のログの出力
		//--------------------------------
		DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
						 sPrefix + String.format("return value = [%s]", sPluginVersion));

		return sPluginVersion;
	}
    /**
     * カウンタ取得時のOIDを加工するためのメソッド
     * @param OID カウンタ取得時のOID
     * @return 加工後のOID
     * @throws DPException OIDの形式が不正な場合
     */
	public static String getCounterInfoOIDValue(String OID) throws DPException
    {
		//成形前のOIDは以下のようなパターン。
		//OID:#OID:****#
		Matcher m = null;
		// Callers hold an OID token taken from a counter formula. find on the anchored pattern
		// requires the whole string to have this shape; otherwise a DPException without an error
		// code is thrown.
		m = ptnCounterOIDChk.matcher(OID);
		if(!m.find()){
			throw new DPException(String.format("Counter info OID:[%s] format error.(Unmatched OID pattern.)", OID));
		}
		m = ptnCounterOIDDel.matcher(OID);
		OID = m.replaceAll("");
		return OID;
    }

	/**
	 * ProductStatusブロックの解析処理
	 */
	private static clsProductsInfo AnalyzeProductStatus(BufferedReader buffReader, clsProductsInfo pi) throws DPException, IOException
	{
		// Reads statements of the status block until a '}' command. A key may be written as the
		// field's enum text or as its index number, and both set the same field. Any DPException,
		// including one for an unknown key or a bad value, is logged and rethrown, which ends the
		// block at that statement. The other Analyze methods instead skip bad statements and go
		// on.
		String sParams = String.format("pi = [%s]", pi);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		// The header row is already consumed, so the loop begins by reading the first row after
		// it.
		while ((CurrentRow = buffReader.readLine()) != null)
		{
			try{
				if (IsBlankOrComments())
				{
					continue;
				}
				// getCommand may read further rows until a ';' or '}' appears outside quotes. It
				// returns the statement with spaces and inline comments removed.
				String command = getCommand(buffReader);

				command = command.trim();
				if (command.equals("}"))
				{
					break;
				}

				// A statement without '=' makes substring throw an unchecked exception. The
				// DPException handler below does not catch it, so it reaches the caller's handler.
				String front = command.substring(0, command.indexOf("="));
				String rear = command.substring(command.indexOf("=") + 1);
				front = front.trim();
				rear = rear.trim();
				// The value must end with ';'. For example, 'Version="1.0";' gives rear '"1.0";'
				// of length 6 with its last ';' at 5, and the cut leaves '"1.0"'.
				int rearLength = rear.length() - 1;
				if (rear.lastIndexOf(";") != rearLength)
				{
					throw new DPException(String.format("';' is not found.[%s]", command), 262159);
				}
				rear = rear.substring(0, rearLength);

				// 以降文字列判定↓
				if ( front.equals( enumProductsFileProductStatus.SysObjectOID.getText() )
						|| front.equals( Integer.toString( enumProductsFileProductStatus.SysObjectOID.getIndex() ) ) )
				{
					// The system object OID must be written as '#OID:...#'; the markers are
					// stripped before the value is stored.
					pi.setSysObjectOID(getOIDValue(rear));
				}
				else if ( front.equals( enumProductsFileProductStatus.SerialNumberPrefix.getText() )
						|| front.equals( Integer.toString( enumProductsFileProductStatus.SerialNumberPrefix.getIndex() ) ) )
				{
					// Serial number prefixes are split on '|' and stored without removing quotes.
					pi.setSerialNumberPrefix(getSerialNumberPrefixsValue(rear));
				}
				else if ( front.equals( enumProductsFileProductStatus.CSRCModelID.getText() )
						|| front.equals( Integer.toString( enumProductsFileProductStatus.CSRCModelID.getIndex() ) ) )
				{
					pi.setCSRCModelID(getIntValue(rear));
				}
				else if ( front.equals( enumProductsFileProductStatus.Name.getText() )
						|| front.equals( Integer.toString( enumProductsFileProductStatus.Name.getIndex() ) ) )
				{
					pi.setProductName(getStringValue(rear));
				}
				else if ( front.equals( enumProductsFileProductStatus.Code.getText() )
						|| front.equals( Integer.toString( enumProductsFileProductStatus.Code.getIndex() ) ) )
				{
					pi.setCode(getStringValue(rear));
				}
				else if ( front.equals( enumProductsFileProductStatus.Classification.getText() )
						|| front.equals( Integer.toString( enumProductsFileProductStatus.Classification.getIndex() ) ) )
				{
					pi.setClassification(getClassificationValue(rear));
				}
				else if ( front.equals( enumProductsFileProductStatus.Version.getText() )
						|| front.equals( Integer.toString( enumProductsFileProductStatus.Version.getIndex() ) ) )
				{
					pi.setVersion(getStringValue(rear));
				}
				else if ( front.equals( enumProductsFileProductStatus.AvailableDataType.getText() )
						|| front.equals( Integer.toString( enumProductsFileProductStatus.AvailableDataType.getIndex() ) ) )
				{
					pi.setAvailableDataType(getAvailableDataTypeValue(rear));
				}
				else if ( front.equals( enumProductsFileProductStatus.UseSerialNumber.getText() )
						|| front.equals( Integer.toString( enumProductsFileProductStatus.UseSerialNumber.getIndex() ) ) )
				{
					pi.setUseSerialNumber(getUseSerialNumberValue(rear));
				}
				else if (front.equals(enumProductsFileProductStatus.IsAltairRRDevice.getText())
						|| front.equals(Integer.toString(enumProductsFileProductStatus.IsAltairRRDevice.getIndex())))
				{
					pi.setIsAltairRRDevice(getIsAltairRRDeviceValue(rear));
				}
				else if (front.equals(enumProductsFileProductStatus.AltCSRCModelID.getText())
						|| front.equals(Integer.toString(enumProductsFileProductStatus.AltCSRCModelID.getIndex())))
				{
					// The value is a quoted list. getCommand ends a statement at the last ';'
					// outside quotes, so ';' separators inside the quotes reach
					// getAlternateCSRCModelIdValue intact.
					String rearStringValue = getStringValue(rear);
					pi.setAlternateCSRCModelIds(getAlternateCSRCModelIdValue(rearStringValue));
				}
				else
				{
					// Unknown keys are errors here rather than being skipped, so a misspelt key
					// ends the rest of the block.
					throw new DPException(String.format("Has detected an unknown definition statement.[%s]", command), 262159);
				}
			}catch(DPException de){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				throw de;
			}
		}
		return pi;
	}

	/**
	 * Symbolsブロックの解析処理
	 */
	private static Map<String, String> AnalyzeSymbols(BufferedReader buffReader, Map<String, String> sym) throws DPException, IOException
	{
		// Builds the symbol table, which maps a name to an OID. Each value must be '#OID:...#' and
		// is stored without the markers. The map is created at the first good statement, so it
		// stays null when no symbol block has content. Bad statements are logged and skipped, and
		// the loop goes on.
		String sParams = String.format("ps = [%s]", sym);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		while ((CurrentRow = buffReader.readLine()) != null)
		{
			try{
				if (IsBlankOrComments())
				{
					continue;
				}

				String command = getCommand(buffReader);

				command = command.trim();
				if (command.equals("}"))
				{
					break;
				}

				String front = command.substring(0, command.indexOf("="));
				String rear = command.substring(command.indexOf("=") + 1);
				front = front.trim();
				rear = rear.trim();
				int rearLength = rear.length() - 1;
				if (rear.lastIndexOf(";") != rearLength)
				{
					throw new DPException(String.format("';' is not found.[%s]", command), 262160);
				}
				rear = rear.substring(0, rearLength);

				//同名シンボルが存在する場合には上書きする
				if(sym == null){
					sym = new HashMap<String, String>();
				}
				// Removing first and then putting means a later symbol with the same name wins,
				// across blocks as well as within one.
				sym.remove(front);
				sym.put(front, getOIDValue(rear));
			}catch(DPException de){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}catch(Exception ex){
				DPException de = new DPException("Failed AnalyzeSymbols.", 274442, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
		}
		return sym;
	}

	/**
	 * CounterInfoブロックの解析処理
	 *
	 * 複数のカウンタ情報定義ファイルに存在するカウンタを、
	 * 後から解析したカウンタ情報で上書きする。
	 */
	private static Map<enumCounterClassification, Set<clsProductsCounterFormula>> AnalyzeCounterFomula(BufferedReader buffReader, Map<enumCounterClassification, Set<clsProductsCounterFormula>> counterFomula, enumProductsFileBlock pfb, enumProductVendor eProductVendor) throws DPException, IOException
	{
		// Parses one counter block. pfb names the block kind and decides which enum gives index
		// numbers for named keys, and eProductVendor picks the total counter table. Each formula
		// is stored in the set of the counter classification whose text equals the block's text.
		// If no classification matches, the formula is parsed and then dropped.
		String sParams = String.format("pc = [%s] pfb = [%s]", counterFomula, pfb);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());
		int index = -1;
		while ((CurrentRow = buffReader.readLine()) != null)
		{
			try {
				if (IsBlankOrComments())
				{
					continue;
				}

				String command = getCommand(buffReader);

				command = command.trim();
				if (command.equals("}"))
				{
					break;
				}

				String front = command.substring(0, command.indexOf("="));
				String rear = command.substring(command.indexOf("=") + 1);
				front = front.trim();
				rear = rear.trim();

				int rearLength = rear.length() - 1;
				if (rear.lastIndexOf(";") != rearLength)
				{
					throw new DPException(String.format("';' is not found.[%s]", command), 262161);
				}
				rear = rear.substring(0, rearLength);

				// 前の数値はindexと見なす
				index = -1; // reset by every time.

				// A numeric key becomes the index directly, without being checked against any
				// enum. Only named keys are looked up in the table for this block kind.
				try
	            {
					index = Integer.parseInt(front);
	            } catch(NumberFormatException e) {
	            	if (pfb == enumProductsFileBlock.CounterInfo) {
						for( enumCounterInfoDataType ecidt : enumCounterInfoDataType.values() ) {
							if (ecidt.getText().equals(front) ){
								index = ecidt.getIndex();
								break;
							}
						}
					}
					else if(pfb == enumProductsFileBlock.TotalCounter) {
						if(eProductVendor.equals(enumProductVendor.KIP))
						{
							for( enumTotalCounterDataTypeKIP etcdt : enumTotalCounterDataTypeKIP.values() ) {
								if (etcdt.getText().equals(front) ){
									index = etcdt.getIndex();
									break;
								}
							}
						}
						else
						{
							for( enumTotalCounterDataType etcdt : enumTotalCounterDataType.values() ) {
								if (etcdt.getText().equals(front) ){
									index = etcdt.getIndex();
									break;
								}
							}
						}
					}
					else if(pfb == enumProductsFileBlock.SizeCounter) {
						// For the vendor chosen by file name, size and eco blocks end at their
						// first named key and return what has been collected. The caller's loop
						// then skips the rest of the block row by row.
						if(eProductVendor.equals(enumProductVendor.KIP)) {
							return counterFomula;
						}
						for( enumSizeCounterDataType ecdt : enumSizeCounterDataType.values() ) {
							if (ecdt.getText().equals(front) ){
								index = ecdt.getIndex();
								break;
							}
						}
					}
					else if(pfb == enumProductsFileBlock.EcoCounter) {
						if(eProductVendor.equals(enumProductVendor.KIP)) {
							return counterFomula;
						}
						for( enumEcoCounterDataType ecdt : enumEcoCounterDataType.values() ) {
							if (ecdt.getText().equals(front) ){
								index = ecdt.getIndex();
								break;
							}
						}
					}
					else {
						// Unsupported kinds only log a warning. index stays -1 unless the key was
						// numeric, so named keys in such blocks are rejected below.
						DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin,
								"AnalyzeCounterFomula: Skip the unsupported couter type: " + pfb);
					}
	            }

				// A numeric key of -1 also arrives here as -1 and is rejected the same way.
				if(index == -1){
					throw new DPException(String.format("Front string[%s] is not define.", front), 262161);
				}

				clsProductsCounterFormula pcf = new clsProductsCounterFormula();
				pcf.setIndex(index);
				pcf.setFormula(makeFormula(rear));
				// The storage slot is chosen by text equality between the block and the
				// classification, not by enum identity.
				for(enumCounterClassification e : enumCounterClassification.values()){
					if(!pfb.getText().equals(e.getText())){
						continue;
					}
					//リストが無い場合リスト作成
					if(counterFomula == null){
						// The first stored formula creates sets for every classification at once,
						// so later get(e) calls never return null.
						counterFomula = new HashMap<enumCounterClassification, Set<clsProductsCounterFormula>>();

						for(enumCounterClassification eCC : enumCounterClassification.values()){
							if(counterFomula.get(eCC) == null){
								counterFomula.put(eCC, new HashSet<clsProductsCounterFormula>());
							}
						}
					}

					//上書き処理
					counterFomula.get(e).remove(pcf);
					// HashSet.add keeps an existing equal element and ignores the new one. The
					// remove just before it lets the newer formula replace one that
					// clsProductsCounterFormula.equals treats as the same.
					counterFomula.get(e).add(pcf);
					break;
				}
			}
			catch(DPException de){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
			catch(Exception ex){
				DPException de = new DPException("Failed AnalyzeCounterFomula.", 262161, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
												String.format(LOG_EX_FORMAT, sPrefix, sParams),
												de.getErrorCode(), de);
				continue;
			}
		}
		return counterFomula;
	}

	/**
	 * DeviceInfoブロックの解析処理
	 */
	private static Set<clsProductsCounterFormula> AnalyzeDeviceInfo(BufferedReader buffReader, Set<clsProductsCounterFormula> pDev) throws Exception
	{
		// Parses device information statements into a set of formulas. A key is an index number or
		// the text of an enumDeviceDataType. Numeric keys are checked here too, unlike counter
		// keys: the statement is rejected whenever enumDeviceDataType.valueOf returns null for the
		// index.
		String sParams = String.format("pDev = [%s]", pDev);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		while ((CurrentRow = buffReader.readLine()) != null)
		{
			try{
				if (IsBlankOrComments())
				{
					continue;
				}

				String command = getCommand(buffReader);

				command = command.trim();
				if (command.equals("}"))
				{
					break;
				}

				String front = command.substring(0, command.indexOf("="));
				String rear = command.substring(command.indexOf("=") + 1);
				front = front.trim();
				rear = rear.trim();

				int rearLength = rear.length() - 1;
				if (rear.lastIndexOf(";") != rearLength)
				{
					throw new DPException(String.format("';' is not found.[%s]", command), 262162);
				}
				rear = rear.substring(0, rearLength);
				int index = -1;
				try
	            {
					index = Integer.parseInt(front);
	            } catch(NumberFormatException e) {
	            	for( enumDeviceDataType eddt : enumDeviceDataType.values() ) {
						if (eddt.getText().equals(front) ){
							index = eddt.getIndex();
							break;
						}
					}
	            }
				if(enumDeviceDataType.valueOf(index) == null) throw new DPException(String.format("Front string[%s] is not define.", front));

				clsProductsCounterFormula pcf = new clsProductsCounterFormula();
				pcf.setIndex(index);
				pcf.setFormula(makeFormula(rear));
				//リストが無い場合リスト作成
				if(pDev == null){
					pDev = new HashSet<clsProductsCounterFormula>();
				}

				//上書き処理
				pDev.remove(pcf);
				// The set is created on first use. Removing and then adding lets a formula replace
				// an equal one from an earlier statement or block.
				pDev.add(pcf);
			}catch(DPException de){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}catch(Exception ex){
				DPException de = new DPException("Failed AnalyzeDeviceInfo.", 262162, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
		}
		return pDev;
	}

	/**
	 * StatusInfoブロックの解析処理
	 */
	private static Set<clsProductsCounterFormula> AnalyzeStatusInfo(BufferedReader buffReader, Set<clsProductsCounterFormula> pSts) throws DPException, IOException
	{
		// Handles statements the same way as device information, but checks them against
		// enumStatusDataType. getProduct also sends the status override block here, after clearing
		// pSts in some cases.
		String sParams = String.format("pSts = [%s]", pSts);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
				Thread.currentThread().getStackTrace()[1].getMethodName());

		while ((CurrentRow = buffReader.readLine()) != null)
		{
			try{
				if (IsBlankOrComments())
				{
					continue;
				}

				String command = getCommand(buffReader);

				command = command.trim();
				if (command.equals("}"))
				{
					break;
				}

				String front = command.substring(0, command.indexOf("="));
				String rear = command.substring(command.indexOf("=") + 1);
				front = front.trim();
				rear = rear.trim();

				int rearLength = rear.length() - 1;
				if (rear.lastIndexOf(";") != rearLength)
				{
					throw new DPException(String.format("';' is not found.[%s]", command), 274433);
				}
				rear = rear.substring(0, rearLength);
				int index = -1;
				try
	            {
					index = Integer.parseInt(front);
	            } catch(NumberFormatException e) {
	            	for( enumStatusDataType esdt : enumStatusDataType.values() ) {
						if (esdt.getText().equals(front) ){
							index = esdt.getIndex();
							break;
						}
					}
	            }
				if(enumStatusDataType.valueOf(index) == null) throw new DPException(String.format("Front string[%s] is not define.", front));

				clsProductsCounterFormula pcf = new clsProductsCounterFormula();
				pcf.setIndex(index);
				pcf.setFormula(makeFormula(rear));
				//リストが無い場合リスト作成
				if(pSts == null){
					pSts = new HashSet<clsProductsCounterFormula>();
				}

				//上書き処理
				pSts.remove(pcf);
				pSts.add(pcf);
			}catch(DPException de){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}catch(Exception ex){
				DPException de = new DPException("Failed AnalyzeStatusInfo.", 274443, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
		}
		return pSts;
	}

	/**
	 * ROM Versionブロックの解析処理
	 */
	private static Map<enumRomVersionDataType, Set<clsProductsCounterFormula>> AnalyzeROMVersionInfo(BufferedReader buffReader, Map<enumRomVersionDataType, Set<clsProductsCounterFormula>> romVersionFormula) throws DPException, IOException
	{
		// Parses ROM version statements, where keys must be enum text. A numeric key leaves
		// enVerDataType at its Unkonwn value, so it is rejected even when the index itself is
		// valid. Each formula is kept in the set of its version type.
		String sParams = String.format("pSts = [%s]", romVersionFormula);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		while ((CurrentRow = buffReader.readLine()) != null)
		{
			try{
				if (IsBlankOrComments())
				{
					continue;
				}

				String command = getCommand(buffReader);

				command = command.trim();
				if (command.equals("}"))
				{
					break;
				}

				String front = command.substring(0, command.indexOf("="));
				String rear = command.substring(command.indexOf("=") + 1);
				front = front.trim();
				rear = rear.trim();

				int rearLength = rear.length() - 1;
				if (rear.lastIndexOf(";") != rearLength)
				{
					throw new DPException(String.format("';' is not found.[%s]", command), 274433);
				}
				rear = rear.substring(0, rearLength);
				int index = -1;
				enumRomVersionDataType enVerDataType = enumRomVersionDataType.Unkonwn;
				try
	            {
					index = Integer.parseInt(front);
	            } catch(NumberFormatException e) {
	            	for( enumRomVersionDataType esdt : enumRomVersionDataType.values() ) {
						if (esdt.getText().equals(front) ){
							index = esdt.getIndex();
							enVerDataType = esdt;
							break;
						}
					}
	            }
				if(enumRomVersionDataType.valueOf(index) == null) throw new DPException(String.format("Front string[%s] is not define.", front));
				if(enVerDataType  == enumRomVersionDataType.Unkonwn) throw new DPException(String.format("Front string[%s] enum is not define.", front));

				clsProductsCounterFormula pcf = new clsProductsCounterFormula();
				pcf.setIndex(index);
				pcf.setFormula(makeFormula(rear));

				//カテゴリに応じたクラスへ分割
				for(enumRomVersionDataType e : enumRomVersionDataType.values()){
					if(!front.equals(e.getText())){
						continue;
					}

					if(romVersionFormula == null){
						romVersionFormula = new HashMap<enumRomVersionDataType, Set<clsProductsCounterFormula>>();
						for(enumRomVersionDataType eRV : enumRomVersionDataType.values()){
							if(romVersionFormula.get(eRV) == null){
								romVersionFormula.put(eRV, new HashSet<clsProductsCounterFormula>());
							}
						}
					}
					//上書き処理
					romVersionFormula.get(e).remove(pcf);
					romVersionFormula.get(e).add(pcf);
					break;
				}

				//DB取得のためのenum変換も実施
				//リストが無い場合リスト作成
				if(romVersionFormula == null){
					romVersionFormula = new HashMap<enumRomVersionDataType, Set<clsProductsCounterFormula>>();
					romVersionFormula.put(enVerDataType, new HashSet<clsProductsCounterFormula>());
				}

				//上書き処理
				romVersionFormula.get(enVerDataType).remove(pcf);
				romVersionFormula.get(enVerDataType).add(pcf);
			}catch(DPException de){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}catch(Exception ex){
				DPException de = new DPException("Failed AnalyzeROMVersionInfo.", 274454, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
		}
		return romVersionFormula;
	}

	/**
	 * Option Blockの解析処理
	 */
	private static Map<enumOptionDataType, Set<clsProductsCounterFormula>> AnalyzeOptionInfo(BufferedReader buffReader, Map<enumOptionDataType, Set<clsProductsCounterFormula>> romOptionFormula) throws DPException, IOException
	{
		// Parses option statements the same way ROM versions are parsed: text keys only, one set
		// per enumOptionDataType.
		String sParams = String.format("pSts = [%s]", romOptionFormula);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		while ((CurrentRow = buffReader.readLine()) != null)
		{
			try{
				if (IsBlankOrComments())
				{
					continue;
				}

				String command = getCommand(buffReader);

				command = command.trim();
				if (command.equals("}"))
				{
					break;
				}

				String front = command.substring(0, command.indexOf("="));
				String rear = command.substring(command.indexOf("=") + 1);
				front = front.trim();
				rear = rear.trim();

				int rearLength = rear.length() - 1;
				if (rear.lastIndexOf(";") != rearLength)
				{
					throw new DPException(String.format("';' is not found.[%s]", command), 274433);
				}
				rear = rear.substring(0, rearLength);
				int index = -1;
				enumOptionDataType enVerDataType = enumOptionDataType.Unkonwn;
				try
	            {
					index = Integer.parseInt(front);
	            } catch(NumberFormatException e) {
	            	for( enumOptionDataType esdt : enumOptionDataType.values() ) {
						if (esdt.getText().equals(front) ){
							index = esdt.getIndex();
							enVerDataType = esdt;
							break;
						}
					}
	            }
				if(enumOptionDataType.valueOf(index) == null) throw new DPException(String.format("Front string[%s] is not define.", front));
				if(enVerDataType  == enumOptionDataType.Unkonwn) throw new DPException(String.format("Front string[%s] enum is not define.", front));

				clsProductsCounterFormula pcf = new clsProductsCounterFormula();
				pcf.setIndex(index);
				pcf.setFormula(makeFormula(rear));

				//カテゴリに応じたクラスへ分割
				for(enumOptionDataType e : enumOptionDataType.values()){
					if(!front.equals(e.getText())){
						continue;
					}

					if(romOptionFormula == null){
						romOptionFormula = new HashMap<enumOptionDataType, Set<clsProductsCounterFormula>>();
						for(enumOptionDataType eRV : enumOptionDataType.values()){
							if(romOptionFormula.get(eRV) == null){
								romOptionFormula.put(eRV, new HashSet<clsProductsCounterFormula>());
							}
						}
					}
					//上書き処理
					romOptionFormula.get(e).remove(pcf);
					romOptionFormula.get(e).add(pcf);
					break;
				}

				//DB取得のためのenum変換も実施
				//リストが無い場合リスト作成
				if(romOptionFormula == null){
					romOptionFormula = new HashMap<enumOptionDataType, Set<clsProductsCounterFormula>>();
					romOptionFormula.put(enVerDataType, new HashSet<clsProductsCounterFormula>());
				}

				//上書き処理
				romOptionFormula.get(enVerDataType).remove(pcf);
				romOptionFormula.get(enVerDataType).add(pcf);
			}catch(DPException de){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}catch(Exception ex){
				DPException de = new DPException("Failed AnalyzeOptionInfo.", 274456, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
		}
		return romOptionFormula;
	}

	/**
	 * SupplyInfoブロックの解析処理
	 */
	private static Set<clsProductsCounterFormula> AnalyzeSupplyInfo(BufferedReader buffReader, Set<clsProductsCounterFormula> pSpl) throws DPException, IOException
	{
		// Parses supply statements whose key has two parts, 'type.field'. The part before the
		// first '.' is a supply type number or enumSupplyType text. The part after it, lowercased,
		// is a field number or one of class, description, supplyunit, maxcapacity or level. The
		// two parts become index and index2, so one supply type can carry a formula for each
		// field.
		String sParams = String.format("pSpl = [%s]", pSpl);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		while ((CurrentRow = buffReader.readLine()) != null)
		{
			try{
				if (IsBlankOrComments())
				{
					continue;
				}

				String command = getCommand(buffReader);

				command = command.trim();
				if (command.equals("}"))
				{
					break;
				}

				String front = command.substring(0, command.indexOf("="));
				String rear = command.substring(command.indexOf("=") + 1);
				front = front.trim();
				rear = rear.trim();

				// When there is no '.', one is appended, so front1 is the whole key and front2 is
				// empty. An empty field matches no name and leaves index2 at -1 for the check
				// below.
				if(front.indexOf(".") < 0){
					front = front + "."; // 終端と判断させる
				}
				String front1 = front.substring(0, front.indexOf("."));
				front1 = front1.trim();

				String front2 = front.substring(front.indexOf(".") + 1);
				front2 = front2.trim().toLowerCase();


				int rearLength = rear.length() - 1;
				if (rear.lastIndexOf(";") != rearLength)
				{
					throw new DPException(String.format("';' is not found.[%s]", command), 274433);
				}
				rear = rear.substring(0, rearLength);

				int index = -1;
				try
	            {
					index = Integer.parseInt(front1);
	            } catch(NumberFormatException e) {
	            	for( enumSupplyType est : enumSupplyType.values() ) {
						if (est.getText().equals(front1) ){
							index = est.getIndex();
							break;
						}
					}
	            }
				if(enumSupplyType.valueOf(index) == null) throw new DPException(String.format("Front1 string[%s] is not define.", front1));

				int index2 = -1;
				try
	            {
					index2 = Integer.parseInt(front2);
	            } catch(NumberFormatException e) {
	            	// front2 is already lowercase, so these names match whatever case the file
	            	// used; for example '2.Level' gives index 2 and the index of
	            	// MarkerSuppliesLevel.
	            	if(front2.toLowerCase().equals("class")){
						index2 = enumSupplyDataType.MarkerSuppliesClass.getIndex();
					}
					if(front2.toLowerCase().equals("description")){
						index2 = enumSupplyDataType.MarkerSuppliesDescription.getIndex();
					}
					if(front2.toLowerCase().equals("supplyunit")){
						index2 = enumSupplyDataType.MarkerSuppliesSupplyUnit.getIndex();
					}
					if(front2.toLowerCase().equals("maxcapacity")){
						index2 = enumSupplyDataType.MarkerSuppliesMaxCapacity.getIndex();
					}
					if(front2.toLowerCase().equals("level")){
						index2 = enumSupplyDataType.MarkerSuppliesLevel.getIndex();
					}
	            }
				if(enumSupplyDataType.valueOf(index2) == null) throw new DPException(String.format("Front2 string[%s] is not define.", front2));

				clsProductsCounterFormula pcf = new clsProductsCounterFormula();
				pcf.setIndex(index);
				pcf.setIndex2(index2);
				pcf.setFormula(makeFormula(rear));

				//リストが無い場合リスト作成
				if(pSpl == null){
					pSpl = new HashSet<clsProductsCounterFormula>();
				}

				//上書き処理
				pSpl.remove(pcf);
				pSpl.add(pcf);
			}catch(DPException de){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}catch(Exception ex){
				DPException de = new DPException("Failed AnalyzeSupplyInfo.", 274444, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
		}
		return pSpl;
	}


	/**
	 * Groupブロックの解析処理
	 */
	private static Map<Integer, clsProductsCounterFormula> AnalyzeGroup(BufferedReader buffReader, Map<Integer, clsProductsCounterFormula> pGrp) throws DPException, IOException
	{
		// Parses group formulas, whose keys must be integers. A named key throws
		// NumberFormatException, which is logged and skipped. Groups are stored in a map by
		// number, so other formulas can refer to them as '#GRP:n#'.
		String sParams = String.format("pGrp = [%s]", pGrp);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		while ((CurrentRow = buffReader.readLine()) != null)
		{
			try{
				if (IsBlankOrComments())
				{
					continue;
				}

				String command = getCommand(buffReader);

				command = command.trim();
				if (command.equals("}"))
				{
					break;
				}

				String front = command.substring(0, command.indexOf("="));
				String rear = command.substring(command.indexOf("=") + 1);
				front = front.trim();
				rear = rear.trim();

				int rearLength = rear.length() - 1;
				if (rear.lastIndexOf(";") != rearLength)
				{
					throw new DPException(String.format("';' is not found.[%s]", command), 274433);
				}
				rear = rear.substring(0, rearLength);
				int index = Integer.parseInt(front);

				clsProductsCounterFormula pcf = new clsProductsCounterFormula();
				pcf.setIndex(index);
				pcf.setFormula(makeFormula(rear));
				//リストが無い場合リスト作成
				if(pGrp == null){
					pGrp = new HashMap<Integer, clsProductsCounterFormula>();
				}

				//上書き処理
				pGrp.remove(pcf.getIndex());
				// A later group with the same number replaces the earlier one.
				pGrp.put(pcf.getIndex(), pcf);
			}catch(DPException de){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}catch(Exception ex){
				DPException de = new DPException("Failed AnalyzeGroup.", 274445, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
		}
		return pGrp;
	}

	/**
	 * ErrorCodeブロックの解析処理
	 */
	private static Map<clsAlertLocation, clsAlertInfo> AnalyzeErrorCode(BufferedReader buffReader, Map<clsAlertLocation, clsAlertInfo> pErc) throws DPException, IOException
	{
		// Parses alert statements of two shapes, 'code=Major/Minor;' and
		// 'code=Major/Minor=triplet;'. makeErrorType turns the 'Major/Minor' part into alert
		// types. The entry is keyed by the code in the two-part form and by the lowercased triplet
		// in the three-part form, and in both forms the code stays as the alert location.
		String sParams = String.format("pErc = [%s]", pErc);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		while ((CurrentRow = buffReader.readLine()) != null)
		{
			try{
				if (IsBlankOrComments())
				{
					continue;
				}

				String command = getCommand(buffReader);

				command = command.trim();
				if (command.equals("}"))
				{
					break;
				}

				// Type or Triplet形式の2パターンに対応
				String[] sarrAlert = command.split("=");
				String front = sarrAlert[0].trim();
				String middle = sarrAlert[1].trim();
				String rear = middle;
				if(sarrAlert.length == 3){
					rear = sarrAlert[2].trim();
				}

				int rearLength = rear.length() - 1;
				if (rear.lastIndexOf(";") != rearLength)
				{
					throw new DPException(String.format("';' is not found.[%s]", command), 274433);
				}
				rear = rear.substring(0, rearLength);

				clsAlertLocation code = new clsAlertLocation();
				code.setCode(front);

				clsAlertInfo ecf = new clsAlertInfo();
				ecf.setAlertLocation(code);

				// In the two-part form, rear started as the same text as middle, and only rear has
				// had its ';' removed, so middle takes the cut value.
				if(sarrAlert.length != 3){
					middle = rear;
				}

				ecf = makeErrorType(ecf, middle);
				//リストが無い場合リスト作成
				if(pErc == null){
					pErc = new HashMap<clsAlertLocation, clsAlertInfo>();
				}

				if(sarrAlert.length == 3){
					ecf.setAlertTriplet(rear);
					clsAlertLocation codeTriplet = new clsAlertLocation();
					// The map key is lowercased, while setAlertTriplet above keeps the triplet as
					// written.
					codeTriplet.setCode(rear.toLowerCase());
					//上書き処理
					pErc.remove(codeTriplet);
					// put alone would replace the value but keep the old key object. Removing
					// first also stores the new key.
					pErc.put(codeTriplet, ecf);
				}else{
					//上書き処理
					pErc.remove(ecf.getAlertLocation());
					pErc.put(ecf.getAlertLocation(), ecf);
				}
			}catch(DPException de){
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}catch(Exception ex){
				DPException de = new DPException("Failed AnalyzeErrorCode.", 274446, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
		}
		return pErc;
	}

	/**
	 * カウンタ取得OIDリストを生成するメソッド。
	 * @param ps Symbolsブロックの情報
	 * @param pc CounterInfoブロックの情報
	 * @param pGrp Groupブロックの情報
	 * @param generalProduct 汎用カウンタ取得用の情報
	 * @return CounterInfoブロックの情報を元にした、カウンタ取得OIDリスト
	 */
	private static Map<enumCounterClassification, Set<clsSNMPVariableBinding>> getCounterOIDs(Map<String, String> ps, Map<enumCounterClassification, Set<clsProductsCounterFormula>> pc, Map<Integer, clsProductsCounterFormula> pGrp, clsProduct generalProduct)
	{
		// For every counter classification, builds the set of SNMP bindings to request. Product
		// formulas are taken as they are, and general formulas are added only when no product
		// formula has the same index and index2. OIDs then collects what each formula needs. For
		// example, product indexes {3} and general {3, 5} give the product's 3 and the general 5.
		String sParams = String.format("ps = [%s] pc = [%s] pGrp = [%s] generalProduct = [%s]", ps, pc, pGrp, generalProduct);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		Map<enumCounterClassification, Set<clsSNMPVariableBinding>> cOIDs = new HashMap<enumCounterClassification, Set<clsSNMPVariableBinding>>();
		//リストが無い場合リスト作成
		if(pc == null){
			// A null map is replaced by an empty one, so the loop can call get without null
			// checks.
			pc = new HashMap<enumCounterClassification, Set<clsProductsCounterFormula>>();
		}

		for(enumCounterClassification e : enumCounterClassification.values()){
			try{
				Set<String> OIDList = new HashSet<String>();
				Set<clsProductsCounterFormula> mixSet = new HashSet<clsProductsCounterFormula>();
				Set<clsProductsCounterFormula> gSet = null;

				if(generalProduct != null){
					Map<enumCounterClassification, Set<clsProductsCounterFormula>> gMap = generalProduct.getCounterInfoFormulas();
					if( gMap != null ) {
						gSet = generalProduct.getCounterInfoFormulas().get(e);
					}
				}
				if(pc.get(e) != null){
					for(clsProductsCounterFormula pcf : pc.get(e)){
						mixSet.add(pcf);
					}
				}
				if(gSet != null){
					for(clsProductsCounterFormula pcf : gSet){
						Boolean f = false;
						if(pc.get(e) != null){
							for(clsProductsCounterFormula ppcf : pc.get(e)){
								// The index pair decides the override, not equals, so a general
								// formula is dropped whenever the product defines the same slot.
								if(pcf.getIndex() == ppcf.getIndex() && pcf.getIndex2() == ppcf.getIndex2()){
									//一致データあり -> 上書きされるべきデータなのでマージ元からは除外
									f = true;
									break;
								}
							}
						}
						if(!f){
							mixSet.add(pcf);
						}
					}
				}
				for(clsProductsCounterFormula pcf : mixSet){
					// OIDList is one growing set, so an OID used by several formulas is requested
					// only once.
					OIDList = OIDs(OIDList, ps, pGrp, pcf.getFormula(), generalProduct);
				}

				// A classification whose processing threw never reaches this line and is missing
				// from the map. Every other classification gets an entry, even an empty one.
				cOIDs.put(e, new HashSet<clsSNMPVariableBinding>());
				Set<clsSNMPVariableBinding> svbLst = cOIDs.get(e);
				for(String s : OIDList){
					clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
					svb.setOID(s);
					svbLst.add(svb);
				}
			}
			catch (Exception ex){
				DPException de = new DPException("Failed getCounterOIDs.", 274447, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
		}
		return cOIDs;
	}

	/**
	 * DeviceInfoのOIDリストを生成するメソッド
	 * @param ps Symbolsブロックの情報
	 * @param pDev DeviceInfoブロックの情報
	 * @param pGrp Groupブロックの情報
	 * @param generalProduct 汎用カウンタ取得用の情報
	 * @return DeviceInfoブロックの情報を元にした、カウンタ以外の取得OIDリスト
	 */
	private static Set<clsSNMPVariableBinding> getDeviceOIDs(Map<String, String> ps, Set<clsProductsCounterFormula> pDev, Map<Integer, clsProductsCounterFormula> pGrp, clsProduct generalProduct)
	{
		// Uses the same merge as getCounterOIDs, but over one set. On an exception, it returns the
		// bindings made so far. That is none when the failure occurs while formulas are being
		// scanned, because bindings are built only afterwards.
		String sParams = String.format("ps = [%s] pDev = [%s] pGrp = [%s] generalProduct = [%s]", ps, pDev, pGrp, generalProduct);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		Set<clsSNMPVariableBinding> OIDs = new HashSet<clsSNMPVariableBinding>();
		try{
			Set<String> OIDList = new HashSet<String>();
			Set<clsProductsCounterFormula> mixSet = new HashSet<clsProductsCounterFormula>();
			if(pDev != null){
				for(clsProductsCounterFormula pcf : pDev){
					mixSet.add(pcf);
				}
			}
			if(generalProduct != null && generalProduct.getDeviceInfoFormulas() != null){
				for(clsProductsCounterFormula pcf : generalProduct.getDeviceInfoFormulas()){
					Boolean f = false;
					if(pDev != null){
						for(clsProductsCounterFormula ppcf : pDev){
							if(pcf.getIndex() == ppcf.getIndex() && pcf.getIndex2() == ppcf.getIndex2()){
								//一致データあり -> 上書きされるべきデータなのでマージ元からは除外
								f = true;
								break;
							}
						}
					}
					if(!f){
						mixSet.add(pcf);
					}
				}
			}
			for(clsProductsCounterFormula pcf : mixSet){
				OIDList = OIDs(OIDList, ps, pGrp, pcf.getFormula(), generalProduct);
			}

			for(String s : OIDList){
				clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
				svb.setOID(s);
				OIDs.add(svb);
			}
		}catch(Exception ex){
			DPException de = new DPException("Failed getDeviceOIDs.", 274448, ex);
			DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
					String.format(LOG_EX_FORMAT, sPrefix, sParams),
					de.getErrorCode(), de);
		}
		return OIDs;
	}

	/**
	 * StatusInfoブロックのOIDリストを生成するメソッド
	 * @param ps Symbolsブロックの情報
	 * @param pSts StatusInfoブロックの情報
	 * @param pGrp Groupブロックの情報
	 * @param generalProduct 汎用カウンタ取得用の情報
	 * @return StatusInfoブロックの情報を元にした、取得OIDリスト
	 */
	private static Set<clsSNMPVariableBinding> getStatusOIDs(Map<String, String> ps, Set<clsProductsCounterFormula> pSts, Map<Integer, clsProductsCounterFormula> pGrp, clsProduct generalProduct)
	{
		// Merges status formulas with the general product's in the same way as device information.
		String sParams = String.format("ps = [%s] pSts = [%s] pGrp = [%s]", ps, pSts, pGrp);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		Set<clsSNMPVariableBinding> OIDs = new HashSet<clsSNMPVariableBinding>();
		try{
			Set<String> OIDList = new HashSet<String>();
			Set<clsProductsCounterFormula> mixSet = new HashSet<clsProductsCounterFormula>();
			if(pSts != null){
				for(clsProductsCounterFormula pcf : pSts){
					mixSet.add(pcf);
				}
			}
			if(generalProduct != null && generalProduct.getStatusInfoFormulas() != null){
				for(clsProductsCounterFormula pcf : generalProduct.getStatusInfoFormulas()){
					Boolean f = false;
					if(pSts != null){
						for(clsProductsCounterFormula ppcf : pSts){
							if(pcf.getIndex() == ppcf.getIndex() && pcf.getIndex2() == ppcf.getIndex2()){
								//一致データあり -> 上書きされるべきデータなのでマージ元からは除外
								f = true;
								break;
							}
						}
					}
					if(!f){
						mixSet.add(pcf);
					}
				}
			}
			for(clsProductsCounterFormula pcf : mixSet){
				OIDList = OIDs(OIDList, ps, pGrp, pcf.getFormula(), generalProduct);
			}

			for(String s : OIDList){
				clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
				svb.setOID(s);
				OIDs.add(svb);
			}
		}
		catch(Exception ex){
			DPException de = new DPException("Failed getStatusOIDs.", 274449, ex);
			DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
					String.format(LOG_EX_FORMAT, sPrefix, sParams),
					de.getErrorCode(), de);
		}
		return OIDs;
	}

	/**
	 * SupplyInfoブロックのOIDリストを作成するメソッド
	 * @param ps Symbolsブロックの情報
	 * @param pSpl SupplyInfoブロックの情報
	 * @param pGrp Groupブロックの情報
	 * @param generalProduct 汎用カウンタ取得用の情報
	 * @return SupplyInfoブロックの情報を元にした取得OIDリスト
	 */
	private static Set<clsSNMPVariableBinding> getSupplyOIDs(Map<String, String> ps, Set<clsProductsCounterFormula> pSpl, Map<Integer, clsProductsCounterFormula> pGrp, clsProduct generalProduct)
	{
		// Merges supply formulas in the same way. Here index2 holds the supply field, so the
		// general formula is overridden per type and field pair.
		String sParams = String.format("ps = [%s] pSpl = [%s] pGrp = [%s] generalProduct = [%s]", ps, pSpl, pGrp, generalProduct);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		Set<clsSNMPVariableBinding> OIDs = new HashSet<clsSNMPVariableBinding>();
		try{
			Set<String> OIDList = new HashSet<String>();
			Set<clsProductsCounterFormula> mixSet = new HashSet<clsProductsCounterFormula>();
			if(pSpl != null){
				for(clsProductsCounterFormula pcf : pSpl){
					mixSet.add(pcf);
				}
			}
			if(generalProduct != null && generalProduct.getSupplyInfoFormulas() != null){
				for(clsProductsCounterFormula pcf : generalProduct.getSupplyInfoFormulas()){
					Boolean f = false;
					if(pSpl != null){
						for(clsProductsCounterFormula ppcf : pSpl){
							if(pcf.getIndex() == ppcf.getIndex() && pcf.getIndex2() == ppcf.getIndex2()){
								//一致データあり -> 上書きされるべきデータなのでマージ元からは除外
								f = true;
								break;
							}
						}
					}
					if(!f){
						mixSet.add(pcf);
					}
				}
			}
			for(clsProductsCounterFormula pcf : mixSet){
				OIDList = OIDs(OIDList, ps, pGrp, pcf.getFormula(), generalProduct);
			}
			for(String s : OIDList){
				clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
				svb.setOID(s);
				OIDs.add(svb);
			}
		}catch(Exception ex){
			DPException de = new DPException("Failed getSupplyOIDs.", 274450, ex);
			DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
					String.format(LOG_EX_FORMAT, sPrefix, sParams),
					de.getErrorCode(), de);
		}
		return OIDs;
	}

	/**
	 * ROMバージョン取得OID生成処理
	 * @param ps Symbolsブロックの情報
	 * @param pROM ROM Versionブロックの情報
	 * @param pGrp Groupブロックの情報
	 * @param generalProduct 汎用カウンタ取得用の情報
	 * @return ROM Versionブロックの情報を元にした取得OIDリスト
	 */
	private static Map<enumRomVersionDataType, Set<clsSNMPVariableBinding>> getROMVersionOIDs(Map<String, String> ps, Map<enumRomVersionDataType, Set<clsProductsCounterFormula>> pROM, Map<Integer, clsProductsCounterFormula> pGrp, clsProduct generalProduct)
	{
		// Works per version type, as getCounterOIDs works per classification. A type whose
		// processing throws is left out of the result map.
		String sParams = String.format("ps = [%s] pc = [%s] pGrp = [%s] generalProduct = [%s]", ps, pROM, pGrp, generalProduct);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		Map<enumRomVersionDataType, Set<clsSNMPVariableBinding>> cOIDs = new HashMap<enumRomVersionDataType, Set<clsSNMPVariableBinding>>();
		//リストが無い場合リスト作成
		if(pROM == null){
			pROM = new HashMap<enumRomVersionDataType, Set<clsProductsCounterFormula>>();
		}

		for(enumRomVersionDataType e : enumRomVersionDataType.values()){
			try{
				Set<String> OIDList = new HashSet<String>();
				Set<clsProductsCounterFormula> mixSet = new HashSet<clsProductsCounterFormula>();
				Set<clsProductsCounterFormula> gSet = null;

				if(generalProduct != null){
					Map<enumRomVersionDataType, Set<clsProductsCounterFormula>> gMap = generalProduct.getROMVersionInfoFormulas();
					if( gMap != null ) {
						gSet = generalProduct.getROMVersionInfoFormulas().get(e);
					}
				}
				if(pROM.get(e) != null){
					for(clsProductsCounterFormula pcf : pROM.get(e)){
						mixSet.add(pcf);
					}
				}
				if(gSet != null){
					for(clsProductsCounterFormula pcf : gSet){
						Boolean f = false;
						if(pROM.get(e) != null){
							for(clsProductsCounterFormula ppcf : pROM.get(e)){
								if(pcf.getIndex() == ppcf.getIndex() && pcf.getIndex2() == ppcf.getIndex2()){
									//一致データあり -> 上書きされるべきデータなのでマージ元からは除外
									f = true;
									break;
								}
							}
						}
						if(!f){
							mixSet.add(pcf);
						}
					}
				}
				for(clsProductsCounterFormula pcf : mixSet){
					OIDList = OIDs(OIDList, ps, pGrp, pcf.getFormula(), generalProduct);
				}

				cOIDs.put(e, new HashSet<clsSNMPVariableBinding>());
				Set<clsSNMPVariableBinding> svbLst = cOIDs.get(e);
				for(String s : OIDList){
					clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
					svb.setOID(s);
					svbLst.add(svb);
				}
			}
			catch (Exception ex){
				DPException de = new DPException("Failed getROMVersionOIDs.", 274455, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
		}
		return cOIDs;
	}

	/**
	 * Optionブロックから、オプションOIDのリストを作成する
	 * @param ps Symbolsブロックの情報
	 * @param pROM Optionブロックの情報
	 * @param pGrp Groupブロックの情報
	 * @param generalProduct 汎用カウンタ取得用の情報
	 * @return Optionブロックの情報を元にした取得OIDリスト
	 */
	private static Map<enumOptionDataType, Set<clsSNMPVariableBinding>> getOptionOIDs(Map<String, String> ps, Map<enumOptionDataType, Set<clsProductsCounterFormula>> pROM, Map<Integer, clsProductsCounterFormula> pGrp, clsProduct generalProduct)
	{
		// Works per option type in the same way as the ROM version method.
		String sParams = String.format("ps = [%s] pc = [%s] pGrp = [%s] generalProduct = [%s]", ps, pROM, pGrp, generalProduct);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		Map<enumOptionDataType, Set<clsSNMPVariableBinding>> cOIDs = new HashMap<enumOptionDataType, Set<clsSNMPVariableBinding>>();
		//リストが無い場合リスト作成
		if(pROM == null){
			pROM = new HashMap<enumOptionDataType, Set<clsProductsCounterFormula>>();
		}

		for(enumOptionDataType e : enumOptionDataType.values()){
			try{
				Set<String> OIDList = new HashSet<String>();
				Set<clsProductsCounterFormula> mixSet = new HashSet<clsProductsCounterFormula>();
				Set<clsProductsCounterFormula> gSet = null;

				if(generalProduct != null){
					Map<enumOptionDataType, Set<clsProductsCounterFormula>> gMap = generalProduct.getOptionInfoFormulas();
					if( gMap != null ) {
						gSet = generalProduct.getOptionInfoFormulas().get(e);
					}
				}
				if(pROM.get(e) != null){
					for(clsProductsCounterFormula pcf : pROM.get(e)){
						mixSet.add(pcf);
					}
				}
				if(gSet != null){
					for(clsProductsCounterFormula pcf : gSet){
						Boolean f = false;
						if(pROM.get(e) != null){
							for(clsProductsCounterFormula ppcf : pROM.get(e)){
								if(pcf.getIndex() == ppcf.getIndex() && pcf.getIndex2() == ppcf.getIndex2()){
									//一致データあり -> 上書きされるべきデータなのでマージ元からは除外
									f = true;
									break;
								}
							}
						}
						if(!f){
							mixSet.add(pcf);
						}
					}
				}
				for(clsProductsCounterFormula pcf : mixSet){
					OIDList = OIDs(OIDList, ps, pGrp, pcf.getFormula(), generalProduct);
				}

				cOIDs.put(e, new HashSet<clsSNMPVariableBinding>());
				Set<clsSNMPVariableBinding> svbLst = cOIDs.get(e);
				for(String s : OIDList){
					clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
					svb.setOID(s);
					svbLst.add(svb);
				}
			}
			catch (Exception ex){
				DPException de = new DPException("Failed getOptionOIDs.", 274457, ex);
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
						String.format(LOG_EX_FORMAT, sPrefix, sParams),
						de.getErrorCode(), de);
				continue;
			}
		}
		return cOIDs;
	}

	/**
	 * <static>OIDs</static><br/>
	 * 数式に含まれるSYM、OID、GRPから、データ取得に必要なOIDを補完するメソッド<br/>
	 * @param OIDList 補完後OIDのリスト
	 * @param ps Symbolsブロックの情報
	 * @param pGrp Groupブロックの情報
	 * @param formula OIDを抽出するための数式
	 * @param generalProduct 汎用カウンタ取得用の情報
	 * @return 補完後OIDのリスト
	 */
	private static Set<String> OIDs(Set<String> OIDList, Map<String, String> ps, Map<Integer, clsProductsCounterFormula> pGrp, List<String> formula, clsProduct generalProduct){
		// Collects into OIDList every OID a formula needs, from three token kinds found by
		// extractor. A symbol is looked up first in ps and then in the general product's symbols,
		// and is skipped when neither has it. An OID marker is used as written. A group number is
		// resolved to the product's group, or else the general group, and that group's own tokens
		// are scanned.
		List<String> retLst = extractor("SYM:", "#", formula);
		int indexOfColon = 0;
		for(String s : retLst){
			// Searching from position 5 skips the colon of the marker itself, so only a second
			// colon counts; '#SYM:abc:1#' is cut to look up 'abc'.
			indexOfColon = s.indexOf(":", prefixLength);
			if(indexOfColon > -1){
				s = s.substring(0, indexOfColon) + "#";
			}
			String ans = ps == null ? null : ps.get(s.substring(prefixLength, s.length() - 1));

			if(ans == null){
				if(generalProduct != null){
					Map<String, String> gSYMs = generalProduct.getSymbols();
					ans = (gSYMs == null ? null : gSYMs.get(s.substring(prefixLength, s.length() - 1)));
				}if(ans == null) continue;
			}
			OIDList.add(ans);
		}
		// OID markers are added without any symbol lookup; '#OID:1.3.6#' adds '1.3.6'.
		retLst = extractor("OID:", "#", formula);
		for(String s : retLst){
			indexOfColon = s.indexOf(":", prefixLength);
			if(indexOfColon > -1){
				s = s.substring(0, indexOfColon) + "#";
			}
			s = s.substring(prefixLength, s.length() - 1);

			OIDList.add(s);
		}
		retLst = extractor("GRP:", "#", formula);
		for(String s : retLst){
			clsProductsCounterFormula pcff = null;
			String sGrpNum = s.substring(prefixLength, s.length() - 1);
			// A group number that is not numeric throws NumberFormatException out of this method
			// to the caller's handler, which logs it.
			int iGrpNum = Integer.parseInt(sGrpNum);
			if(pGrp != null){
				pcff = pGrp.get(iGrpNum);
			}
			//自製品に無い場合は汎用のGroupを利用
			if(pcff == null && generalProduct != null && generalProduct.getGroupFormulas() != null){
				pcff = generalProduct.getGroupFormulas().get(iGrpNum);
			}if(pcff == null) continue;

			List<String> ffs =  pcff.getFormula();
			if(ffs == null) continue;

			// Group formula entries are full tokens such as 'OID:#OID:1.3.6#', so the
			// nine-character offset skips both the token prefix and the marker.
			for(String ss : ffs){
				indexOfColon = ss.indexOf(":", innerPrefixLength);
				if(indexOfColon > -1){
					//数式内の1つめのOIDやSYMを抽出する。Prefixと合わせ、後ろにプラス'#'で文字列の末尾とする
					StringBuilder sb = new StringBuilder(ss.length());
					sb.append(ss.substring(0, indexOfColon));
					sb.append("#"); //末尾
	 				ss = sb.toString();
					//OIDが含まれている場合更に'w'を挿入
					if(ss.indexOf("OID:") > -1){
						// After the cut, 'OID:#OID:1.3.6:2#' has become 'OID:#OID:1.3.6#', and
						// inserting at 9 gives 'OID:#OID:w1.3.6#', which yields 'w1.3.6'. OID
						// entries without a colon, and symbol entries, get no 'w'.
						sb.insert(innerPrefixLength, "w");
	 					ss = sb.toString();
	 				}
				}
				String ans = null;
				// Any entry containing 'OID:' is used directly. Every other entry is treated as a
				// symbol name and looked up.
				if(ss.indexOf("OID:") > -1){ // OID OR SYM
					ans = ss.substring(innerPrefixLength, ss.length() - 1);
				}else{
					ans = ps == null ? null : ps.get(ss.substring(innerPrefixLength, ss.length() - 1));
				}

				if(ans == null){
					if(generalProduct != null){
						Map<String, String> gSYMs = generalProduct.getSymbols();
						ans = gSYMs == null ? null : gSYMs.get(ss.substring(innerPrefixLength, ss.length() - 1));
					}if(ans == null) continue;
				}
				OIDList.add(ans);
			}
		}

		return OIDList;
	}

	/**
	 * GroupブロックのOIDリストを生成する<br/>
	 * @param ps Symbolsブロックの情報
	 * @param pGrp Groupブロックの情報
	 * @param generalProduct 汎用カウンタ取得用の情報
	 * @return GroupブロックのOIDリスト
	 */
	private static Set<clsSNMPVariableBinding> getGroupOIDs(Map<String, String> ps, Map<Integer, clsProductsCounterFormula> pGrp, clsProduct generalProduct)
	{
		// Collects the OIDs referenced directly by this product's group formulas, resolving
		// symbols through ps and then through the general product's symbols. Returns an empty set
		// when the product has no groups. General groups are not scanned here.
		String sParams = String.format("ps = [%s] pGrp = [%s]", ps, pGrp);
		String sPrefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
								Thread.currentThread().getStackTrace()[1].getMethodName());

		Set<clsSNMPVariableBinding> OIDs = new HashSet<clsSNMPVariableBinding>();
		if(pGrp == null){
			return OIDs;
		}

		try{
			Set<String> OIDList = new HashSet<String>();
			int indexOfColon = 0;
			StringBuilder sb = null;
			for(clsProductsCounterFormula pcf : pGrp.values()){
				List<String> formula = pcf.getFormula();
				List<String> retLst = extractor("SYM:", "#", formula);
				for(String s : retLst){
					sb = new StringBuilder(s);
					indexOfColon = sb.indexOf(":", prefixLength);
					if(indexOfColon > -1){
						// A colon after the marker cuts the name at that point, so '#SYM:abc:1#'
						// looks up 'abc'.
						s = sb.substring(prefixLength, indexOfColon);
					}else{
						s = sb.substring(prefixLength, sb.length() - 1);
					}

					//Symbols上のパスを取得
					String ans = ps == null ? null : ps.get(s);
					if(ans == null){
						if(generalProduct != null){
							Map<String, String> gSYMs = generalProduct.getSymbols();
							ans = gSYMs == null ? null : gSYMs.get(s);
						}if(ans == null) continue;
					}
					OIDList.add(ans);
				}

				retLst = extractor("OID:", "#", formula);
				for(String s : retLst){
					sb = new StringBuilder(s);
					indexOfColon = sb.indexOf(":", prefixLength);
					if(indexOfColon > -1){
						// Inserting 'w' shifts the text by one, so indexOfColon + 1 now points at
						// the colon. For example '#OID:1.3.6:2#' has its colon at 10, becomes
						// '#OID:w1.3.6:2#', and the substring from 5 to 11 is 'w1.3.6'.
						s = sb.insert(prefixLength, "w").substring(prefixLength, indexOfColon + 1);
					}else{
						s = sb.substring(prefixLength, sb.length() - 1);
					}
					OIDList.add(s);
				}
			}
			for(String s : OIDList){
				clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
				svb.setOID(s);
				OIDs.add(svb);
			}
		}catch(Exception ex){
			DPException de = new DPException("Failed getGroupOIDs.", 274451, ex);
			DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
					String.format(LOG_EX_FORMAT, sPrefix, sParams),
					de.getErrorCode(), de);
		}
		return OIDs;
	}

	/**
	 * 定義ファイルを解析するブロックを取得する。
	 * @return enumProductsFileBlockの定義する値を取得する。
	 */
	private static enumProductsFileBlock checkBlock() {
		// Returns the block whose text followed by '{' equals the whole current row, so the row
		// must already have its spaces removed. Any other row gives Unknown, including a header
		// whose brace sits on the next line.
		for (enumProductsFileBlock e : enumProductsFileBlock.values()) {
			if ((e.getText() + "{").equals(CurrentRow)) {
					return e;
			}
		}
		return enumProductsFileBlock.Unknown;
	}

	private static boolean IsBlankOrComments() {
		// Only whole-line comments starting with '//' are recognised here. A comment after a
		// statement is removed by getCommand instead.
		String checkLine = CurrentRow.trim();
		if (checkLine.equals("") || checkLine.indexOf("//") == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Builds one statement starting from CurrentRow, reading further rows until a ';' or '}'
	 * appears outside double quotes. Spaces, tabs and '//' comments outside quotes are dropped,
	 * and the quote state carries across rows, so a quoted value may span lines. Earlier text
	 * comes from Mod, and text after the terminator is saved back to Mod. Returns an empty string
	 * when the file ends first.
	 */
	private static String getCommand(BufferedReader buffReader) throws IOException
	{
		String command = "";
		boolean isString = false;
		boolean lineEnd = false;
		boolean blockEnd = false;

		do
		{
			StringBuilder cr = new StringBuilder(CurrentRow);
			for (int i = 0; i < cr.length() ; i++)
			{
				//1回の線形探索で文字列判定・終端判定・空白除去・コメント除去を行う
				char ch = cr.charAt(i);
				if (ch == '"')
				{
					if (isString)
					{

						// A quote closes the string unless the next character is also a quote. A
						// doubled quote is skipped as one literal quote, and the string stays
						// open.
						if (i + 1 == cr.length())
						{
							isString = false;
						}
						else
						{
							if (cr.charAt(i + 1) != '"')
							{
								isString = false;
							}
							else
							{
								i++;
							}
						}
					}
					else
					{
						isString = true;
					}
				}
				// lastIndexOf is taken on the row as currently edited, so only the row's final ';'
				// ends the statement, and only when it lies outside quotes.
				if (i == cr.lastIndexOf(";") && !isString)
				{
					lineEnd = true;
				}
				if (i == cr.lastIndexOf("}") && !isString)
				{
					blockEnd = true;
				}
				if ((ch == '\t' || ch == ' ') && !isString)
				{
					// After the delete, i steps back so the character that moved into position i
					// is examined next.
					cr.deleteCharAt(i);
					i--;
				}
				if (ch == '/' && cr.length() != i + 1 && cr.charAt(i + 1) == '/' && !isString)
				{
					// Everything from the '//' to the end of the row is cut, and the scan of this
					// row ends.
					cr.delete(i, cr.length());
					i = cr.length();
				}
			}

			// The ';' test comes first. In a row such as 'a=1;}' the command is 'a=1;', and the
			// '}' stays in Mod to start the next command.
			if (lineEnd)
			{
				int lastIndexOf = cr.lastIndexOf(";") + 1;
				command = Mod + cr.substring(0, lastIndexOf);
				Mod = cr.substring(lastIndexOf);
				break;
			}

			if (blockEnd)
			{
				int lastIndexOf = cr.lastIndexOf("}") + 1;
				command = Mod + cr.substring(0, lastIndexOf);
				Mod = cr.substring(lastIndexOf);
				break;
			}
			// With no terminator on this row, the cleaned row is kept in Mod and the next row is
			// read.
			Mod += cr.toString();

		} while ((CurrentRow = buffReader.readLine()) != null);

		//--------------------------------
		//メソッドの呼び出しの戻り値のログの出力
		//--------------------------------
		DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
										 String.format("%s", command));

		return command;
	}

	private static String getOIDValue(String rear) throws DPException
	{
		Matcher m = null;
		String OID = "";

		m = ptnOIDChk.matcher(rear);
		// The whole value must be one marker. Text before '#OID:' or a missing final '#' throws a
		// DPException without an error code.
		if(!m.find()){
			throw new DPException("OID format error.(Unmatched OID pattern.)");
		}
		m = ptnOIDDel.matcher(rear);
		OID = m.replaceAll("");

		return OID;
	}

	private static int getIntValue(String rear) throws DPException
	{

		int i = 0;
		try
        {
			// Any parse failure, such as an empty value or digits beyond the int range, becomes a
			// DPException with its own error code.
			i = Integer.parseInt(rear);
        } catch(Exception ex) {
        	throw new DPException("int format error.(Could not be parsed.)", 274434);
        }

		return i;
	}

	private static String getStringValue(String rear) throws DPException
	{
		Matcher m = null;
		m = ptnStrChk.matcher(rear);
		// A value with only one quote, or with text outside the quotes, throws; '"ABC"' gives ABC.
		if(!m.find()){
			throw new DPException("String format error.(Are not surrounded by '\"'.)", 274435);
		}

		m = ptnStrDel.matcher(rear);
		rear = m.replaceAll("");

		return rear;
	}

	private static Set<String> getSerialNumberPrefixsValue(String rear) throws DPException
	{
		try
		{
			// Splits on '|' and trims each part into a set, so duplicates collapse; 'AB|CD' gives
			// {AB, CD}. Quotes are not removed here, and any failure returns null instead of
			// throwing.
			String[] lst = rear.split("\\|");
			if(lst == null || lst.length < 1){
				return null;
			}
			Set<String> ret = new HashSet<String>();
			for(String sn : lst){
				try
				{
					ret.add(sn.trim());
				}catch(Exception e) {
					continue; //除外
				}
			}

			return ret;
		}catch(Exception e){
			return null;
		}
	}

	private static EnumSet<enumCounterClassification> getClassificationValue(String rear) throws DPException
	{
		// Each '|'-separated name is compared with fixed spellings, not with enum text. Unknown
		// names only produce a warning, so the set may come back empty.
		String[] classifications = rear.split("\\|");
		EnumSet<enumCounterClassification> ret = EnumSet.noneOf(enumCounterClassification.class);
		for(int i=0; i<classifications.length; i++){
			classifications[i] = classifications[i].trim();
			if(classifications[i].equals("Unknown")){
				ret.add(enumCounterClassification.Unknown);
			}else if(classifications[i].equals("TotalCounter")){
				ret.add(enumCounterClassification.TotalCounter);
			}else if(classifications[i].equals("SizeCounter")){
				ret.add(enumCounterClassification.SizeCounter);
			}else if(classifications[i].equals("EcoCounter")){
				ret.add(enumCounterClassification.EcoCounter);
			}else{
				DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin,
						"Skip the unsupported calassification: " + classifications[i]);
			}
		}
		return ret;
	}

	private static EnumSet<enumAvailableDataType> getAvailableDataTypeValue(String rear) throws DPException
	{
		// Names are matched the same way as classifications: fixed spellings, warnings for unknown
		// ones, and a possibly empty set.
		String[] availableDataTypes = rear.split("\\|");
		EnumSet<enumAvailableDataType> ret = EnumSet.noneOf(enumAvailableDataType.class);
		for(int i=0; i<availableDataTypes.length; i++){
			availableDataTypes[i] = availableDataTypes[i].trim();
			if(availableDataTypes[i].equals("Unknown")){
				ret.add(enumAvailableDataType.Unknown);
			}else if(availableDataTypes[i].equals("Total")){
				ret.add(enumAvailableDataType.Total);
			}else if(availableDataTypes[i].equals("Size")){
				ret.add(enumAvailableDataType.Size);
			}else if(availableDataTypes[i].equals("Eco")){
				ret.add(enumAvailableDataType.Eco);
			}else if(availableDataTypes[i].equals("Status")){
				ret.add(enumAvailableDataType.Status);
			}else if(availableDataTypes[i].equals("Supply")){
				ret.add(enumAvailableDataType.Supply);
			}else if(availableDataTypes[i].equals("Rom")){
				ret.add(enumAvailableDataType.Rom);
			}else if(availableDataTypes[i].equals("Option")){
				ret.add(enumAvailableDataType.Option);
			}else{
				DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin,
						"getAvailableDataTypeValue: Skip the unsupported avaliable data type: " + availableDataTypes[i]);
			}
		}
		return ret;
	}

	private static boolean getUseSerialNumberValue(String rear) throws DPException
	{
		if(rear == null){
			throw new DPException("UseSerialNumberValue format error.(Unknown type.)", 274452);
		}
		// Case is ignored, so 'TRUE' and 'false' are accepted. Any other text throws, which ends
		// the status block in AnalyzeProductStatus.
		String flag = rear.trim().toLowerCase();
		if(flag.equals("")) throw new DPException("UseSerialNumberValue format error.(Unknown type.)", 274452);
		if(flag.equals("false")) return false;
		if(flag.equals("true")) return true;
		throw new DPException("UseSerialNumberValue format error.(Unknown type.)", 274452);
	}

	private static boolean getIsAltairRRDeviceValue(String value)
	{
		// Never throws. Null, or any text other than 'true' in any case, gives false.
		if (value == null) {
			return false;
		}

		String flag = value.trim().toLowerCase();
		if (flag.equals("true")) {
			return true;
		}

		return false;
	}

	private static Map<String, Integer> getAlternateCSRCModelIdValue(String alternateCSRCModelIDString)
	{
		// The value is a list of 'prefix:modelId' pairs separated by ';'. Null or blank text gives
		// null. Pairs without exactly one ':' are skipped silently, and a model ID that is not an
		// int is logged and skipped.
		if (alternateCSRCModelIDString == null || alternateCSRCModelIDString.trim().isEmpty()) {
			return null;
		}

		String[] prefixPairs = alternateCSRCModelIDString
				.trim()
				.split(";");
		List<Map.Entry<String, Integer>> alternateCSRCModelIDs = new ArrayList<>();

		for (String pair : prefixPairs) {
			try {
				String[] keyValue = pair.trim().split(":");
				if (keyValue.length == 2) {
					String serialNumberPrefix = keyValue[0].trim();
					int modelId = Integer.parseInt(keyValue[1].trim());
					alternateCSRCModelIDs.add(Map.entry(serialNumberPrefix, modelId));
				}
			} catch (Exception ex) {
				DevicePluginLogger.write(
						enumLogType.Warn,
						enumDPModuleID.ProductsPlugin,
						"getAlternateCSRCModelIdValue: Failed to add alternate CSRC model id pair [" + pair + "]. Exception message: " + ex.getMessage());
			}
		}

		// sort keys by length desc so longer prefixes match first.
		alternateCSRCModelIDs.sort((prefixEntry1, prefixEntry2) -> Integer.compare(prefixEntry2.getKey().length(),
				prefixEntry1.getKey().length()));

		// LinkedHashMap maintains insertion order (descending key length).
		Map<String, Integer> sortedPrefixMap = new LinkedHashMap<>();
		// List.sort is stable, so prefixes of equal length keep their file order. A repeated
		// prefix keeps its first position but takes the later model ID. For example,
		// 'AB:12;ABC:7;X:3' gives ABC=7, AB=12, X=3.
		alternateCSRCModelIDs.forEach(entry -> sortedPrefixMap.put(entry.getKey(), entry.getValue()));
		return sortedPrefixMap;
	}

	/**
	 * 指定のプレフィックス、セパレータで数式を抜き出す
	 * @param p プレフィックス
	 * @param s セパレータ(終端文字列でもある)
	 * @param formula 元の数式
	 * @return 抽出した文字列のリスト
	 */
	private static List<String> extractor(String p, String s, List<String> formula){
		// Returns every substring that starts with s followed by p and runs to the next s, with
		// both separators included. The search resumes one character after each match start. With
		// p 'SYM:' and s '#', the token 'SYM:#SYM:abc#' yields '#SYM:abc#'. A null list or entry
		// ends the scan through the catch, which returns what was found so far.
		List<String> ret = new ArrayList<String>();
		int bcnt = 0;
		int ecnt = 0;
		try{
			for(String ss : formula){
				int cnt = 0;
				while(cnt <= ss.length()){
					bcnt = 0;
					if((bcnt = ss.indexOf(s + p, cnt)) <= -1) break;
					ecnt = ss.indexOf(s, bcnt + 1);
					// An unterminated marker ends the scan of that entry.
					if(ecnt < 0) break;
					ret.add(ss.substring(bcnt, ecnt + 1));
					cnt = bcnt + 1;
				}
			}
			return ret;
		}catch(Exception e){
			return ret;
		}
	}

	/**
	 * Puts the tokens from splitSegment into reverse Polish order. Operand tokens go straight to
	 * the output. Every other token except '(', ')' and ',' first pops stack entries until one
	 * ranks lower by compareOperator, and is then pushed. For '1+2*3' the output is INT:1, INT:2,
	 * INT:3, OPE:*, OPE:+. splitSegment is called outside the try, so its errors propagate
	 * unchanged.
	 */
	private static List<String> makeFormula(String src) throws Exception
	{
		List<String> ret = new ArrayList<String>();
		List<String> sret = splitSegment(src);
		Stack<String> stack = new Stack<String>();
		try
		{
			for(String ss : sret){
				//中置記法から逆ポーランド記法への変換。
				String cmd = ss.substring(0, 3);

				if(cmd.equals("NUL") || cmd.equals("INT") || cmd.equals("OID") || cmd.equals("SYM") || cmd.equals("ENM") || cmd.equals("STR") || cmd.equals("GRP")){
					ret.add(ss);
					continue;
				}

				// A macro argument comma moves operators to the output back to the nearest '(' and
				// puts that '(' back. Arguments stay separate, and the call stays open.
				if(ss.equals("MAC:,")){
					while(stack.size() > 0){
						String p = stack.pop();
						if(p.equals("OPE:(")){
							stack.push("OPE:(");
							break;
						}
						ret.add(p);
					}
					continue;
				}

				// A ')' moves operators to the output down to the matching '(' and discards both
				// parentheses.
				if(ss.equals("OPE:)")){
					while(stack.size() > 0){
						String p = stack.pop();
						if(p.equals("OPE:(")){
							break;
						}
						ret.add(p);
					}
					continue;
				}

				if(ss.equals("OPE:(")){
					stack.push(ss);
					continue;
				}

				// Macro names and VAR tokens are not operands, so they also take this path. Their
				// text is absent from the operators array, so they rank 16.
				if(stack.size() < 1){
					stack.push(ss);
				}else{

					// The top is read by popping it and pushing it back. While the top's position
					// in operators is not lower than the incoming token's, the top moves to the
					// output. A '(' at position 0 stops the loop.
					while(true){
						String top = stack.pop();
						stack.push(top);
						// "OPE:" 等の4文字のプレフィックスを除いた演算子で比較する
						if(compareOperator(top.substring(4), ss.substring(4))){
							break;
						}else{
							ret.add(stack.pop());
						}
						if(stack.size() < 1){
							break;
						}
					}
					stack.push(ss);
				}
			}
			// Operators still on the stack at the end are emitted top first.
			while(stack.size() > 0){
				ret.add(stack.pop());

			}
		}
		catch(Exception ex){
			// Only failures inside the loop are wrapped here, with the original formula text in
			// the message.
			throw new DPCalculationException(String.format("Failed to convert Reverse Polish Notation.[%s]", src), 274438, ex);
		}
		return ret;
	}

	/**
	 * Builds a new clsAlertInfo holding the given alert location and the two alert types named in
	 * 'Major/Minor'. Each part must equal an enum's text exactly. A missing second part, extra '/'
	 * parts or an unmatched name throws. NOTSELECT serves as the not-found marker, so a name
	 * matching NOTSELECT's own text is rejected too.
	 */
	private static clsAlertInfo makeErrorType(clsAlertInfo alertInfo, String src) throws DPException
	{
		try
		{
			clsAlertInfo ret = new clsAlertInfo();
			ret.setAlertLocation(alertInfo.getAlertLocation());

			if(src == null){
				throw new DPCalculationException("Analysis of ErrorType failed.", 262158);
			}

			String[] dst = src.split("\\/");

			enumMajorAlertType ba = enumMajorAlertType.NOTSELECT;
			enumMinorAlertType ma = enumMinorAlertType.NOTSELECT;

			if(dst == null || dst.length < 1 || dst.length > 2){
				throw new DPCalculationException("Analysis of ErrorType failed.", 262158);
			}
			for(enumMajorAlertType e : enumMajorAlertType.values()){
				if(e.getText().equals(dst[0])){
					ba = e;
					break;
				}
			}
			for(enumMinorAlertType e : enumMinorAlertType.values()){
				if(e.getText().equals(dst[1])){
					ma = e;
					break;
				}
			}
			if(ba == enumMajorAlertType.NOTSELECT || ma == enumMinorAlertType.NOTSELECT){
				throw new DPCalculationException(String.format("Analysis of ErrorType failed.BroadError[%s]/MainError[%s]", dst[0],dst[1]), 262158);
			}

			ret.setMajorAlertType(ba);
			ret.setMinorAlertType(ma);

			return ret;
		}catch(DPException de){
			throw de;
		}catch(Exception e){
			throw new DPException("Analysis of ErrorType failed.", 262158, e);
		}

	}

	/**
	 * Returns true when s1, the stack top, sits strictly earlier in operators than s2. Equal
	 * positions give false, so makeFormula pops the top. For example, top '+' at 9 against
	 * incoming '*' at 11 gives true, and '+' stays stacked.
	 */
	private static boolean compareOperator(String s1, String s2){
		int a = 0;
		int b = 0;
		for(String ope : operators){
			if(s1.equals(ope)){
				break;
			}
			a++;
		}
		for(String ope : operators){
			if(s2.equals(ope)){
				break;
			}
			b++;
		}
		if(a < b) return true;
		else return false;
	}

	/**
	 * Splits a formula, which getCommand has already stripped of spaces, into tokens tagged with a
	 * four-character prefix: STR, ROP, OPE, SYM, OID, ENM, GRP, MAC, NUL, VAR or INT. Marker
	 * tokens keep both '#' characters, so '#OID:1.3#' becomes 'OID:#OID:1.3#'. A character that
	 * fits no rule throws DPCalculationException with the whole formula in the message.
	 */
	private static List<String> splitSegment(String src) throws DPException
	{
		List<String> ret = new ArrayList<String>();
		String segment = "";
		try{
			int srcLength = src.length();
			for(int i = 0; i < srcLength; i++){
				char srcCharAt = src.charAt(i);
				// A quoted string runs to the first quote that is not followed by another quote,
				// so doubled quotes stay inside it; '"a""b"' becomes one STR token including both
				// outer quotes.
				if(src.indexOf("\"", i) == i){
					//次の2つの"を連続して検索
					int endIndex = i - 1;
					do{
						endIndex = src.indexOf("\"", endIndex + 2);
					}while(endIndex == src.indexOf("\"\"", endIndex));
					segment = src.substring(i, endIndex + 1);
					i = endIndex;
					ret.add("STR:" + segment);
					continue;
				}
				// Two-character comparisons are tried only when at least two more characters
				// follow i. They are checked before the single '<' and '>' below.
				if(i < srcLength - 2){
					String operator;
					operator = src.substring(i, i + 2);
					if(operator.equals("==") || operator.equals("!=") || operator.equals("<=") || operator.equals("=<")
							|| operator.equals(">=") || operator.equals("=>")){
						segment = operator;
						i += 1;
						ret.add("ROP:" + segment);
						continue;
					}
				}
				String operator;
				if(srcLength - 1 == i){
					operator = src.substring(i);
				}else{
					operator = src.substring(i, i + 1);
				}
				if(operator.equals("<") || operator.equals(">")){
					segment = operator;
					ret.add("ROP:" + segment);
					continue;
				}else{
					// Arithmetic, logical and parenthesis characters become one-character OPE
					// tokens, so a leading '-' is an operator, not part of the number.
					switch(srcCharAt){
					case '(':
					case ')':
					case '+':
					case '-':
					case '*':
					case '/':
					case '&':
					case '|':
						if(srcLength - 1 == i){
							segment = src.substring(i);
						}else{
							segment = src.substring(i, i + 1);
						}
						ret.add("OPE:" + segment);
						continue;
					}
				}

				if(src.indexOf("#SYM:", i) == i){
				    // A marker runs from '#' to the next '#', and i jumps to that closing '#'.
				    // Without a closing '#', substring throws and the formula is rejected.
				    int endIndex = src.indexOf("#", i + 1);
				    segment = src.substring(i, endIndex + 1);
				    i = endIndex;
				    ret.add("SYM:" + segment);
				    continue;
				}

				if(src.indexOf("#OID:", i) == i){
				    int endIndex = src.indexOf("#", i + 1);
				    segment = src.substring(i, endIndex + 1);
				    i = endIndex;
				    ret.add("OID:" + segment);
				    continue;
				}

				if(src.indexOf("#ENM:", i) == i){
				    int endIndex = src.indexOf("#", i + 1);
				    segment = src.substring(i, endIndex + 1);
				    i = endIndex;
				    ret.add("ENM:" + segment);
				    continue;
				}

				if(src.indexOf("#GRP:", i) == i){
				    int endIndex = src.indexOf("#", i + 1);
				    segment = src.substring(i, endIndex + 1);
				    i = endIndex;
				    ret.add("GRP:" + segment);
				    continue;
				}

				switch(srcCharAt){
				case '@':
					// A macro name runs from '@' to the next '(', and i stops just before it so
					// the '(' becomes its own OPE token; '@max(' gives MAC:@max, then OPE:(.
					int endIndex = src.indexOf("(", i + 1);
				    segment = src.substring(i, endIndex);
				    i = endIndex - 1;
				    ret.add("MAC:" + segment);
				    continue;
				case ',':
				    segment = src.substring(i, i + 1);
				    ret.add("MAC:" + segment);
				    continue;
				}

				if(src.indexOf("NULL", i) == i){
					int iEnd = i + 4;
					segment = src.substring(i, iEnd);
					i = iEnd -1;
					ret.add("NUL:" + segment);
					continue;
				}
				// Only a lone 'x' is a variable. Any other letter outside a marker or NULL throws
				// below.
				switch(srcCharAt){
				case 'x':
					segment = src.substring(i, i + 1);
					ret.add("VAR:" + segment);
					continue;
				}
				// A number is the longest run of digits and dots, with no format check; '12.5'
				// becomes INT:12.5.
				if(srcCharAt >= '0' && srcCharAt <= '9' || srcCharAt == '.'){
					int iEnd = i;
					String intstr = "";
					char c;
					do{
						c = src.charAt(iEnd);
						if((c >= '0' && c <= '9') || c == '.'){
							intstr += c;
						}else{
							break;
						}
						iEnd++;
					}while(iEnd < srcLength);
					segment = intstr;
					i = iEnd - 1;
					ret.add("INT:" + segment);
					continue;
				}
				throw new DPCalculationException(String.format("Failed to process split formula.[%s]", src), 274437);
			}
			return ret;
		}
		catch(DPException de){
			throw de;
		}
		catch(Exception ex){
			throw new DPCalculationException("Failed to process split formula.", 274437, ex);
		}
	}
}
