/*
 * Finds the shared application setting XML file for the detected operating system and serves each
 * setting section through getters and a few writers, all of which hand the work to
 * DCAApplicationXmlSetting. The constructor must run first: it resolves the OS type and stores the
 * file path in a static field, so every instance uses whichever path the latest construction
 * computed. Every later call builds a new DCAApplicationXmlSetting on that path, so nothing is
 * cached between calls. After construction no method throws; failures come back as null or false,
 * with an ErrorInfo left for getErrorInfo until a later failure replaces it.
 */
package kmbt.DCA.File.AppSetting;

import java.io.File;
import java.util.List;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Utility.WindowsEnvironment;

/********************************************************************************
 *
 *
 * 【クラス】DCAApplicationSetting
 *
 * 【処理の概要】
 *    1.アプリケーション設定ファイルから情報を取得する
 * 【注意】
 *
 *
 *******************************************************************************/

public class DCAApplicationSetting
{
    //メンバー変数
    private static String m_sAppSettingFilePath;
    /**
     * Holds the last failure recorded by any method of this instance. Successful calls never clear
     * it, so a non-null value may belong to an earlier call; read it only right after a null or
     * false result.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Set once in the constructor and read by every method's switch. Only WINDOWS and LINUX lead
     * to real work; any other value goes to the default branch of each method.
     */
    private EnOSType m_enOSType;

    /*******************************************************************************
     Outline      :	コンストラクタ
     [Method Name]
                  DCAApplicationSetting
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/

    public DCAApplicationSetting() throws Exception
    {
        // Any exception from OS detection, path lookup or the unsupported-OS branch is caught
        // below, recorded with code 15330 and rethrown, so a failed construction hands no instance
        // to the caller.
        try{
            DCAUtility	objUtil 			= null;
            // Starts as NOTSUPPORTED so the field has a defined value before getOSType answers; if
            // getOSType throws, the assignment below never runs.
            m_enOSType				= EnOSType.NOTSUPPORTED ;
            String sCommEnvPath				= "";

            //OS設定
            objUtil = new DCAUtility();

            // This one answer decides the path built here and the branch taken by every method
            // later, because nothing else assigns the field.
            m_enOSType = objUtil.getOSType();

            //パス設定
           switch(m_enOSType)
            {
                // On Windows the base folder comes from WindowsEnvironment, and DCAUtility derives
                // the application directory from it.
                case WINDOWS:

                    // 35 = CSIDL_COMMON_APPDATA
                    sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);

                    // The path is the directory returned by getCommonAppSettingPath, then the
                    // platform separator, then the fixed file name. For a directory D the result
                    // is D\AppSetting.xml. The field is static, so this assignment also changes
                    // the path every existing instance uses.
                    m_sAppSettingFilePath = objUtil.getCommonAppSettingPath(sCommEnvPath) + File.separator + "AppSetting.xml";
                    break;

                // Linux skips the environment lookup and passes the fixed
                // DCAUtility.DEF_LINUX_COMMON_ENV_PATH to the same helper.
                case LINUX:
                    // Here File.separator is "/", so a directory D gives D/AppSetting.xml.
                    m_sAppSettingFilePath = objUtil.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + File.separator + "AppSetting.xml";
                    break;

                default:
                    // Any other OS type aborts construction; the catch below records the failure
                    // before it reaches the caller.
                    throw new Exception("This OS is not supported");
            }
        }catch(Exception ex){
            // The same exception object is rethrown, not wrapped, so the caller sees its original
            // type and message.
            m_objErrorInfo =  new ErrorInfo(15330,ex);
            throw ex;
        }
    }

    /*******************************************************************************
     Outline      :	エラー情報を取得する
     [Method Name]
                  getErrorInfo
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public ErrorInfo getErrorInfo()
    {
        // Returns the latest failure from any method of this instance, or null if none has failed
        // yet. Later successes do not reset it.
        return 	m_objErrorInfo;
    }

    /*******************************************************************************
     Outline      :	アプリケーション設定ファイルを読み込む
     [Method Name]
                  getData
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public byte[] getData()
    {
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting	=	null;
        // Stays null unless the reader yields data, so every failure path ends in a null return.
        byte[] arBytes                           = null;

        // The reader is built inside each supported case, so a call that reaches the default
        // branch never creates one.
        try{

            // Both supported cases run identical steps; the switch only separates them from
            // unsupported types.
            switch(m_enOSType){
                case WINDOWS:
                    // A new reader is created on every call, so nothing from an earlier call of
                    // this method is reused.
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    arBytes = objDCAApplicationXmlSetting.getData();
                    // A null array means the reader failed. Its own ErrorInfo is copied so
                    // getErrorInfo reports the underlying cause rather than a code from this
                    // class.
                    if (arBytes == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                    }
                    // The array is returned even when it is null; the error has already been
                    // copied by then.
                    return arBytes;

                case LINUX:
                    // The Linux case repeats the Windows steps line for line; a change to one case
                    // should be made in the other as well.
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    arBytes = objDCAApplicationXmlSetting.getData();
                    if (arBytes == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                    }
                    return arBytes;

                default:
                    // Code 15278 marks the unsupported branch of this method. Execution then
                    // leaves the switch and reaches the final null.
                    m_objErrorInfo = new ErrorInfo(15278, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Any exception, including one from the reader's constructor, is recorded with 15279
            // and turned into a null result instead of propagating.
            m_objErrorInfo = new ErrorInfo(15279,ex);
        }

        // Reached only after the default branch or the catch.
        return null;
    }

    /*******************************************************************************
     Outline      :	DCA動作モードを取得する
     [Method Name]
                  getDCASettingMode
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public DCAOperateMode getDCASettingMode()
    {
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting 	= null;
        // Null doubles as the failure signal, so callers must check for null before reading
        // getErrorInfo.
        DCAOperateMode  objDCAOperateMode 						= null;

        // Same shape as getData: a reader per case, the reader's error copied when it returns
        // null, 15280 for an unsupported type and 15281 for an exception.
        try{

            switch(m_enOSType){
                case WINDOWS:
                    // The reader is constructed only once the OS type is known to be supported.
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    objDCAOperateMode = objDCAApplicationXmlSetting.getDCASettingMode();
                    // Null from the reader counts as failure and returns at once, keeping the
                    // reader's ErrorInfo as the reported cause.
                    if( objDCAOperateMode == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }

                    return objDCAOperateMode;

                case LINUX:
                    // The Linux case mirrors Windows exactly, including the early return on null.
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    objDCAOperateMode = objDCAApplicationXmlSetting.getDCASettingMode();
                    if( objDCAOperateMode == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }

                    return objDCAOperateMode;

                default:
                    // Code 15280 belongs to this getter alone, so the code itself shows which
                    // lookup hit the unsupported branch.
                    m_objErrorInfo = new ErrorInfo(15280, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are stored as 15281, and control falls through to the null return below.
            m_objErrorInfo = new ErrorInfo(15281, ex);
        }

        return null;

    }

    /*******************************************************************************
     Outline      :	カウンタ履歴保存設定を取得する
     [Method Name]
                  getCounterHisSave
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public CounterHistorySaveSetup getCounterHisSave()
    {
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting = null;
        // Remains null until the reader returns a setting object; every failure path returns null.
        CounterHistorySaveSetup 		objCounterHistorySaveSetup      = null;

        try{
            // Unlike getData, the reader is created before the switch, so it exists even on the
            // default branch; if its constructor throws, the catch records 15283.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getCounterHisSave and treats a null answer as the
                    // reader's failure.
                    objCounterHistorySaveSetup = objDCAApplicationXmlSetting.getCounterHisSave();
                    if(objCounterHistorySaveSetup == null)
                    {
                        // Copies the reader's error so the caller sees why the section could not
                        // be produced.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }

                    return objCounterHistorySaveSetup;

                case LINUX:
                    // The Linux case is identical to the Windows case; only the enum label
                    // differs.
                    objCounterHistorySaveSetup = objDCAApplicationXmlSetting.getCounterHisSave();
                    if(objCounterHistorySaveSetup == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }

                    return objCounterHistorySaveSetup;

                default:
                    // An unsupported type is recorded as 15282, and the method then returns null
                    // below.
                    m_objErrorInfo = new ErrorInfo(15282, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions from the reader's constructor or getter become 15283 and a null result.
            m_objErrorInfo = new ErrorInfo(15283,ex);
        }

        return null;

    }

    /*******************************************************************************
     Outline      :	自動アップデート確認設定を取得する
     [Method Name]
                  getAutoUpdate
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public AutoUpdateValidate getAutoUpdate()
    {
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting 	= null;
        // Null at the end means failure; a non-null object is returned unchanged from the reader.
        AutoUpdateValidate 	objAutoUpdateValidate  				= null;

        try{
            // The reader is built before the OS check, as in getCounterHisSave, so a constructor
            // failure is caught as code 15285.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getAutoUpdate; the null check that follows is the only
                    // test of success.
                    objAutoUpdateValidate = objDCAApplicationXmlSetting.getAutoUpdate();
                    if(objAutoUpdateValidate==null)
                    {
                        // The reader's ErrorInfo replaces whatever this instance held before.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }

                    return objAutoUpdateValidate;

                case LINUX:
                    // Same calls as the Windows case.
                    objAutoUpdateValidate = objDCAApplicationXmlSetting.getAutoUpdate();
                    if(objAutoUpdateValidate==null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }

                    return objAutoUpdateValidate;

                default:
                    // Code 15284 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15284, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are logged as 15285 and reported to the caller as null.
            m_objErrorInfo = new ErrorInfo(15285, ex);
        }

        return null;

    }

    /*******************************************************************************
     Outline      :	弊社サーバ情報登録設定を取得する
     [Method Name]
                  getDevRegist
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public DevRegist getDevRegist()
    {
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting 	= null;
        // Stays null on every failure path so the caller can test the result directly.
        DevRegist  	objDeviceRegist 										= null;

        try{
            // The reader is created before the switch; an exception here skips the switch and
            // lands in the catch with code 15287.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getDevRegist; null is taken as its failure.
                    objDeviceRegist = objDCAApplicationXmlSetting.getDevRegist();
                    if(objDeviceRegist==null)
                    {
                        // Copies the reader's error before returning null.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }

                    return objDeviceRegist;

                case LINUX:
                    // The Linux case repeats the Windows steps.
                    objDeviceRegist = objDCAApplicationXmlSetting.getDevRegist();
                    if(objDeviceRegist==null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }

                    return objDeviceRegist;

                default:
                    // Code 15286 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15286, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are recorded as 15287 and the method returns null.
            m_objErrorInfo = new ErrorInfo(15287,ex);
        }

        return null;

    }

    /*******************************************************************************
     Outline      :ホスト名を使用するかを設定した値を取得する
     [Method Name]
                  getUseHostName
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]        なし
     *******************************************************************************/
    public boolean getUseHostName()
    {
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting     = null;
        // A boxed Boolean starting at false. Any failure leaves this value as the result, so false
        // alone does not prove the setting is switched off.
        Boolean bUseHostName                                                                    = false;

        try{
            // The reader is built before the switch; a constructor exception goes to the catch and
            // the method then returns false.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Unlike the object getters there is no null check and no copy of the reader's
                    // error; whatever the reader returns is stored and handed back.
                    bUseHostName = objDCAApplicationXmlSetting.getUseHostName();
                    return bUseHostName;

                case LINUX:
                    // The Linux case matches Windows.
                    bUseHostName = objDCAApplicationXmlSetting.getUseHostName();
                    return bUseHostName;

                default:
                    // Codes 15284 and 15285 here are the same values getAutoUpdate records, so the
                    // code alone does not tell which of the two methods produced the error.
                    m_objErrorInfo = new ErrorInfo(15284, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // An exception leaves bUseHostName at its last value, normally the initial false,
            // which is returned below.
            m_objErrorInfo = new ErrorInfo(15285, ex);
        }
        // Reached after the default branch or the catch, returning the starting false.
        return bUseHostName;

    }

    /*******************************************************************************
     Outline      :バッチ検索時刻設定を取得する
     [Method Name]
                  getSearchSchedule
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public SearchSchedule getSearchSchedule()
    {
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting 	= null;
        // Null at the end means failure; a non-null value comes straight from the reader.
        SearchSchedule  objSearchSchedule 						= null;

        try{
            // The reader is built before the switch; if it throws, the catch records 15289.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getSearchSchedule; null is treated as its failure.
                    objSearchSchedule = objDCAApplicationXmlSetting.getSearchSchedule();
                    if(objSearchSchedule == null)
                    {
                        // Takes the reader's error as the reported cause.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }

                    return objSearchSchedule;

                case LINUX:
                    // Same steps as the Windows case.
                    objSearchSchedule = objDCAApplicationXmlSetting.getSearchSchedule();
                    if(objSearchSchedule == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }

                    return objSearchSchedule;

                default:
                    // Code 15288 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15288, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions become 15289 and a null return.
            m_objErrorInfo = new ErrorInfo(15289,ex);
        }
        return null;

    }

    /*******************************************************************************
     Outline      :	検索タイムアウト設定を取得する
     [Method Name]
                  getSearchTimeout
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public SearchTimeout getSearchTimeout()
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting 	= null;
        // Null signals failure; callers check it before reading getErrorInfo.
        SearchTimeout 	objSearchTimeout 				= null;

        try{
            // The reader is constructed before the OS check, so a constructor exception skips the
            // switch and reaches the catch.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getSearchTimeout; null means the reader recorded a
                    // problem of its own.
                    objSearchTimeout = objDCAApplicationXmlSetting.getSearchTimeout();
                    if(objSearchTimeout == null)
                    {
                        // Copies that problem into this instance.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objSearchTimeout;

                case LINUX:
                    // Identical to the Windows case.
                    objSearchTimeout = objDCAApplicationXmlSetting.getSearchTimeout();
                    if(objSearchTimeout == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objSearchTimeout;

                default:
                    // Code 15290 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15290, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are recorded as 15291 and the caller gets null.
            m_objErrorInfo = new ErrorInfo(15291,ex);
        }
        return null;

    }

    /*******************************************************************************
     Outline      :	装置存在確認設定を取得する
     [Method Name]
                  getDeviceExistCheck
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public DeviceExistCheck getDeviceExistCheck()
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting 	= null;
        // Stays null unless the reader supplies a setting object.
        DeviceExistCheck 	objDeviceExistCheck 					= null;

        try{
            // The reader is built before the switch; a constructor failure becomes 15293 in the
            // catch.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getDeviceExistCheck; null counts as failure.
                    objDeviceExistCheck = objDCAApplicationXmlSetting.getDeviceExistCheck();
                    if(objDeviceExistCheck == null)
                    {
                        // The reader's ErrorInfo becomes the reported cause.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDeviceExistCheck;

                case LINUX:
                    // The Linux case mirrors Windows.
                    objDeviceExistCheck = objDCAApplicationXmlSetting.getDeviceExistCheck();
                    if(objDeviceExistCheck == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDeviceExistCheck;

                default:
                    // Code 15292 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15292, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are reported as 15293 and a null result.
            m_objErrorInfo = new ErrorInfo(15293,ex);
        }
        return null;

    }

    /*******************************************************************************
     Outline      :装置検索設定を取得する
     [Method Name]
                  getDeviceSearchSetup
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public List<DeviceSearchSetupInfo> getDeviceSearchSetup()
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting 	= null;
        // Only a null list signals failure. An empty list is non-null and is therefore returned as
        // a success, meaning no entries were read.
        List<DeviceSearchSetupInfo>	 	lstDeviceSearchSetupInfo		= null;

        try{
            // The reader is created before the switch; if it throws, the catch records 15295 and
            // null is returned.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:

                    // The list from the reader's getDeviceSearchSetup is returned as the same
                    // object, without copying.
                    lstDeviceSearchSetupInfo = objDCAApplicationXmlSetting.getDeviceSearchSetup();
                    if(lstDeviceSearchSetupInfo == null){
                        // Null from the reader copies its error, so a caller can tell a failed
                        // read from an empty list.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return lstDeviceSearchSetupInfo;

                case LINUX:

                    // Same as the Windows case.
                    lstDeviceSearchSetupInfo = objDCAApplicationXmlSetting.getDeviceSearchSetup();
                    if(lstDeviceSearchSetupInfo == null){
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return lstDeviceSearchSetupInfo;

                default:
                    // Code 15294 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15294, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions become 15295 and a null result.
            m_objErrorInfo = new ErrorInfo(15295,ex);
        }
        return null;

    }

    /*******************************************************************************
     Outline      :	エラー通知の再試行回数と再試行間隔
     [Method Name]
                  getRetryNotifyError
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public RetryNotifyError getRetryNotifyError()
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting 	= null;
        // Null on every failure path; a non-null result comes straight from the reader.
        RetryNotifyError 	objRetryNotifyError 					= null;

        try{
            // The reader is built before the switch; a constructor exception is caught as 15297.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getRetryNotifyError; null means the reader failed.
                    objRetryNotifyError = objDCAApplicationXmlSetting.getRetryNotifyError();
                    if(objRetryNotifyError == null)
                    {
                        // Copies the reader's error before returning.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objRetryNotifyError;

                case LINUX:
                    // The Linux case repeats the Windows steps.
                    objRetryNotifyError = objDCAApplicationXmlSetting.getRetryNotifyError();
                    if(objRetryNotifyError == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objRetryNotifyError;

                default:
                    // Code 15296 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15296, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are stored as 15297 and the method returns null.
            m_objErrorInfo = new ErrorInfo(15297,ex);
        }
        return null;

    }

    /*******************************************************************************
     Outline      :サービスエラー通知情報取得する
     [Method Name]
                  getServiceErrNotify
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public ServiceErrorNotify getServiceErrNotify()
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting 	= null;
        // Null signals failure to the caller.
        ServiceErrorNotify 	objServiceErrorNotify 					= null;

        try{

            // The reader is created before the OS switch; if it throws, the catch records 15299.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getServiceErrNotify and treats null as failure.
                    objServiceErrorNotify = objDCAApplicationXmlSetting.getServiceErrNotify();
                    if(objServiceErrorNotify == null)
                    {
                        // The reader's ErrorInfo is kept as the reason.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objServiceErrorNotify;

                case LINUX:
                    // Identical to the Windows case.
                    objServiceErrorNotify = objDCAApplicationXmlSetting.getServiceErrNotify();
                    if(objServiceErrorNotify == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objServiceErrorNotify;

                default:
                    // Code 15298 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15298, "This OS is Not Supported...");
                    break;
            }
        }catch(Exception ex){
            // Exceptions become 15299 and a null return.
            m_objErrorInfo = new ErrorInfo(15299,ex);
        }
        return null;

    }

    /*******************************************************************************
     Outline      :	CSRCロボット通信エラーの再通知秒
     [Method Name]
                  getCSRCCommErrNotify
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public CSRCCommErrorNotify getCSRCCommErrNotify()
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting 	= null;
        // Remains null unless the reader returns an object.
        CSRCCommErrorNotify objCSRCCommErrorNotify 					= null;

        try{
            // The reader is constructed up front; a constructor exception skips the switch and is
            // caught as 15301.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getCSRCCommErrNotify; null is treated as failure.
                    objCSRCCommErrorNotify = objDCAApplicationXmlSetting.getCSRCCommErrNotify();
                    if(objCSRCCommErrorNotify == null)
                    {
                        // Passes the reader's error on through getErrorInfo.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCSRCCommErrorNotify;

                case LINUX:
                    // Same steps as the Windows case.
                    objCSRCCommErrorNotify = objDCAApplicationXmlSetting.getCSRCCommErrNotify();
                    if(objCSRCCommErrorNotify == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCSRCCommErrorNotify;

                default:
                    // Code 15300 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15300, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are recorded as 15301 and reported as null.
            m_objErrorInfo = new ErrorInfo(15301,ex);
        }
        return null;

    }

    /*******************************************************************************
     Outline      :SendTo文字列用物理パスを取得する
     [Method Name]
                  getSendToAddress
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public SendToAddressSetup getSendToAddress()
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // Null on failure; a non-null result is the reader's object returned as it is.
        SendToAddressSetup objSendToAddressSetup                                                = null;

        try{
            // The reader is built before the switch; if it throws, the catch stores 15303.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getSendToAddress; null is its failure signal.
                    objSendToAddressSetup = objDCAApplicationXmlSetting.getSendToAddress();
                    if(objSendToAddressSetup == null)
                    {
                        // Copies the reader's error as the cause.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objSendToAddressSetup;

                case LINUX:
                    // The Linux case mirrors Windows.
                    objSendToAddressSetup = objDCAApplicationXmlSetting.getSendToAddress();
                    if(objSendToAddressSetup == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objSendToAddressSetup;

                default:
                    // Code 15302 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15302, "This OS is Not Supported...");
                    break;
            }


        }catch(Exception ex){
            // Exceptions become 15303 and a null result.
            m_objErrorInfo = new ErrorInfo(15303,ex);
        }
        return null;

    }

    /*******************************************************************************
     Outline      :メールサーバー設定を取得する
     [Method Name]
                  getMailServerSetting
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public MailServerSetting getMailServerSetting()
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // Null signals failure; callers should test for it before use.
        MailServerSetting objMailServerSetting                                                  = null;

        try{
            // The reader is created before the switch, so a constructor exception goes straight to
            // the catch with 15305.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getMailServerSetting; null means the reader failed.
                    objMailServerSetting = objDCAApplicationXmlSetting.getMailServerSetting();
                    if(objMailServerSetting == null)
                    {
                        // Keeps the reader's ErrorInfo as the reason.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objMailServerSetting;

                case LINUX:
                    // Identical to the Windows case.
                    objMailServerSetting = objDCAApplicationXmlSetting.getMailServerSetting();
                    if(objMailServerSetting == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objMailServerSetting;

                default:
                    // Code 15304 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15304, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are recorded as 15305 and the method returns null.
            m_objErrorInfo = new ErrorInfo(15305,ex);
        }
        return null;

    }

    /*******************************************************************************
     Outline      :パフォーマンス収集設定を取得する
     [Method Name]
                  getPerformanceSetup
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public PerformanceSetup getPerformanceSetup()
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // Null unless the reader returns a setting object.
        PerformanceSetup               objPerformanceSetup = null;

        try{
            // The reader is built before the OS check; a constructor exception is caught as 16077.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getPerformanceSetup; null counts as failure.
                    objPerformanceSetup = objDCAApplicationXmlSetting.getPerformanceSetup();
                    if(objPerformanceSetup == null)
                    {
                        // The reader's error becomes this instance's error.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objPerformanceSetup;

                case LINUX:
                    // Same steps as the Windows case.
                    objPerformanceSetup = objDCAApplicationXmlSetting.getPerformanceSetup();
                    if(objPerformanceSetup == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objPerformanceSetup;

                default:
                    // Code 16076 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(16076, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions become 16077 and a null result.
            m_objErrorInfo = new ErrorInfo(16077,ex);
        }
        return null;

    }

    /*******************************************************************************
     Outline      : CSRC連動設定を取得する
     [Method Name]
                  getCSRCConnect
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public CSRCConnectSetup getCSRCConnect(){
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // Null on every failure path.
        CSRCConnectSetup               objCSRCConnect = null;

        try{
            // The reader is created before the switch; if it throws, the catch records 15307.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getCSRCConnect; null means the reader failed.
                    objCSRCConnect = objDCAApplicationXmlSetting.getCSRCConnect();
                    if(objCSRCConnect == null)
                    {
                        // Copies the reader's error before returning null.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCSRCConnect;

                case LINUX:
                    // The Linux case repeats Windows.
                    objCSRCConnect = objDCAApplicationXmlSetting.getCSRCConnect();
                    if(objCSRCConnect == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCSRCConnect;

                default:
                    // Code 15306 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15306, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are stored as 15307 and reported as null.
            m_objErrorInfo = new ErrorInfo(15307,ex);
        }
        return null;

    }

    /*******************************************************************************
     Outline      :CSRCロボット登録設定情報を取得する
     [Method Name]
                  getCSRCRegistSetup
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public CSRCRegistSetup getCSRCRegistSetup(){
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting = null;
        // Null signals failure to the caller.
        CSRCRegistSetup objCSRCRegistSetup = null;

        try{
            // The reader is constructed before the switch; a constructor exception is caught as
            // 15309.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getCSRCRegistSetup; null is its failure signal.
                    objCSRCRegistSetup = objDCAApplicationXmlSetting.getCSRCRegistSetup();
                    if(objCSRCRegistSetup == null){
                        // The reader's ErrorInfo is kept as the cause.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCSRCRegistSetup;

                case LINUX:
                    // Identical to the Windows case.
                    objCSRCRegistSetup = objDCAApplicationXmlSetting.getCSRCRegistSetup();
                    if(objCSRCRegistSetup == null){
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCSRCRegistSetup;

                default:
                    // Code 15308 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15308, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions become 15309 and a null return.
            m_objErrorInfo = new ErrorInfo(15309,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :デバイス名接頭詞設定情報を取得する
     [Method Name]
                  getDeviceNamePrefix
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public DeviceNamePrefix getDeviceNamePrefix(){
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting = null;
        // Null unless the reader returns an object.
        DeviceNamePrefix objDeviceNamePrefix = null;

        try{
            // The reader is built before the switch; if it throws, the catch stores 15311.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType) {
                case WINDOWS:
                    // Calls the reader's getDeviceNamePrefix; null is treated as failure.
                    objDeviceNamePrefix = objDCAApplicationXmlSetting.getDeviceNamePrefix();
                    if (objDeviceNamePrefix == null) {
                        // Copies the reader's error as the reason.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDeviceNamePrefix;

                case LINUX:
                    // Same steps as the Windows case.
                    objDeviceNamePrefix = objDCAApplicationXmlSetting.getDeviceNamePrefix();
                    if (objDeviceNamePrefix == null) {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDeviceNamePrefix;

                default:
                    // Code 15310 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15310, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are recorded as 15311 and the method returns null.
            m_objErrorInfo = new ErrorInfo(15311,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :アラートデータ登録設定情報を取得する
     [Method Name]
                  getAlertDataRegist
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public AlertDataRegist getAlertDataRegist(){
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting = null;
        // Null on failure; otherwise the reader's object is returned unchanged.
        AlertDataRegist objAlertDataRegist = null;

        try{
            // The reader is created before the OS check; a constructor exception becomes 15313.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getAlertDataRegist; null means the reader failed.
                    objAlertDataRegist = objDCAApplicationXmlSetting.getAlertDataRegist();
                    if(objAlertDataRegist == null){
                        // The reader's error becomes the reported cause.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objAlertDataRegist;

                case LINUX:
                    // The Linux case mirrors Windows.
                    objAlertDataRegist = objDCAApplicationXmlSetting.getAlertDataRegist();
                    if(objAlertDataRegist == null){
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objAlertDataRegist;

                default:
                    // Code 15312 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15312, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are stored as 15313 and reported as null.
            m_objErrorInfo = new ErrorInfo(15313,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :通信履歴保存設定情報を取得する
     [Method Name]
                  getCommLogSave
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public CommLogSaveSetup getCommLogSave(){
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting = null;
        // Null signals failure.
        CommLogSaveSetup objCommLogSaveSetup = null;

        try{
            // The reader is built before the switch; if it throws, the catch records 15315.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getCommLogSave; null counts as failure.
                    objCommLogSaveSetup = objDCAApplicationXmlSetting.getCommLogSave();
                    if(objCommLogSaveSetup == null){
                        // Copies the reader's error before returning null.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCommLogSaveSetup;

                case LINUX:
                    // Identical to the Windows case.
                    objCommLogSaveSetup = objDCAApplicationXmlSetting.getCommLogSave();
                    if(objCommLogSaveSetup == null){
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCommLogSaveSetup;

                default:
                    // Code 15314 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15314, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions become 15315 and a null result.
            m_objErrorInfo = new ErrorInfo(15315,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :リトライ設定情報を取得する
     [Method Name]
                  getRetrySetup
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public RetrySetup getRetrySetup(){
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting = null;
        // Null unless the reader supplies an object.
        RetrySetup objRetrySetup = null;

        try{
            // The reader is constructed before the switch; a constructor exception is caught as
            // 15317.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getRetrySetup; null is its failure signal.
                    objRetrySetup = objDCAApplicationXmlSetting.getRetrySetup();
                    if(objRetrySetup == null){
                        // The reader's ErrorInfo is kept as the reason.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objRetrySetup;

                case LINUX:
                    // Same steps as the Windows case.
                    objRetrySetup = objDCAApplicationXmlSetting.getRetrySetup();
                    if(objRetrySetup == null){
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objRetrySetup;

                default:
                    // Code 15316 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15316, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are recorded as 15317 and the caller gets null.
            m_objErrorInfo = new ErrorInfo(15317,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :CSRCロボットの結果登録の設定情報を取得する
     [Method Name]
                  getCSRCJobVerify
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public CSRCJobVerification getCSRCJobVerify(){
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting = null;
        // Null on every failure path.
        CSRCJobVerification objCSRCJobVerification = null;

        try{
            // The reader is created before the OS check; if it throws, the catch stores 15319.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getCSRCJobVerify; null means the reader failed.
                    objCSRCJobVerification = objDCAApplicationXmlSetting.getCSRCJobVerify();
                    if(objCSRCJobVerification == null){
                        // Copies the reader's error as the cause.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCSRCJobVerification;

                case LINUX:
                    // The Linux case repeats Windows.
                    objCSRCJobVerification = objDCAApplicationXmlSetting.getCSRCJobVerify();
                    if(objCSRCJobVerification == null){
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCSRCJobVerification;

                default:
                    // Code 15318 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15318, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions become 15319 and a null return.
            m_objErrorInfo = new ErrorInfo(15319,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :DCA通知アラート情報を取得する
     [Method Name]
                  getDCANotifyAlert
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
     *******************************************************************************/
    public DCANotifyAlert getDCANotifyAlert(){
        //ローカル変数
        DCAApplicationXmlSetting objDCAApplicationXmlSetting = null;
        // Null signals failure; a non-null value is passed through from the reader.
        DCANotifyAlert objDCANotifyAlert = null;

        try{
            // As in getData, the reader is built inside each supported case rather than before the
            // switch.
            switch(m_enOSType){
                case WINDOWS:
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

                    // The reader's method here is named getNotifyAlert, not getDCANotifyAlert; it
                    // returns the same DCANotifyAlert type this method passes on.
                    objDCANotifyAlert = objDCAApplicationXmlSetting.getNotifyAlert();
                    if(objDCANotifyAlert == null){
                        // Copies the reader's error when it returns null.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDCANotifyAlert;

                case LINUX:
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

                    // Same steps as the Windows case.
                    objDCANotifyAlert = objDCAApplicationXmlSetting.getNotifyAlert();
                    if(objDCANotifyAlert == null){
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDCANotifyAlert;

                default:
                    // Code 19345 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(19345, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are recorded as 19346 and reported as null.
            m_objErrorInfo = new ErrorInfo(19346,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :SNMP高度設定情報を取得する
     [Method Name]
                  getSNMPSetup
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
     *******************************************************************************/
    public SNMPSetup getSNMPSetup()
    {
        //ローカル変数
        DCAApplicationXmlSetting            objDCAApplicationXmlSetting     = null;
        // Null unless the reader returns an object.
        SNMPSetup                           objSNMPSetup                                                  = null;

        try{
            // The reader is built before the switch; a constructor exception is caught as 16079.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getSNMPSetup; null is treated as failure.
                    objSNMPSetup = objDCAApplicationXmlSetting.getSNMPSetup();
                    if(objSNMPSetup == null) {
                        // The reader's ErrorInfo becomes this instance's error.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objSNMPSetup;

                case LINUX:
                    // Identical to the Windows case.
                    objSNMPSetup = objDCAApplicationXmlSetting.getSNMPSetup();
                    if(objSNMPSetup == null) {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objSNMPSetup;

                default:
                    // Code 16078 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(16078, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions become 16079 and a null result.
            m_objErrorInfo = new ErrorInfo(16079,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :機器ステータス簡易設定情報を取得する
     [Method Name]
                  getDeviceStatusSetup
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
     *******************************************************************************/
    public DeviceStatusSetup getDeviceStatusSetup(){
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // Null on failure.
        DeviceStatusSetup               objDeviceStatusSetup = null;

        try{
            // The reader is created before the OS switch; if it throws, the catch records 16081.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getDeviceStatusSetup; null means the reader failed.
                    objDeviceStatusSetup = objDCAApplicationXmlSetting.getDeviceStatusSetup();
                    if(objDeviceStatusSetup == null)
                    {
                        // Copies the reader's error before returning null.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDeviceStatusSetup;

                case LINUX:
                    // The Linux case mirrors Windows.
                    objDeviceStatusSetup = objDCAApplicationXmlSetting.getDeviceStatusSetup();
                    if(objDeviceStatusSetup == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDeviceStatusSetup;

                default:
                    // Code 16080 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(16080, "This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are stored as 16081 and reported as null.
            m_objErrorInfo = new ErrorInfo(16081,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :アラート登録基準設定情報を取得する
     [Method Name]
                  getAlertRegistrationSetup
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
     *******************************************************************************/
    public AlertRegistrationSetup getAlertRegistrationSetup(){
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // Null signals failure.
        AlertRegistrationSetup               objAlertRegistrationSetup = null;

        try{
            // The reader is constructed before the switch; a constructor exception is caught as
            // 16083.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getAlertRegistrationSetup; null counts as failure.
                    objAlertRegistrationSetup = objDCAApplicationXmlSetting.getAlertRegistrationSetup();
                    if(objAlertRegistrationSetup == null)
                    {
                        // The reader's error is kept as the reason.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objAlertRegistrationSetup;

                case LINUX:
                    // Same steps as the Windows case.
                    objAlertRegistrationSetup = objDCAApplicationXmlSetting.getAlertRegistrationSetup();
                    if(objAlertRegistrationSetup == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objAlertRegistrationSetup;

                default:
                    // Code 16082 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(16082, "This OS is Not Supported...");
                    break;
            }
        }catch(Exception ex){
            // Exceptions become 16083 and a null return.
            m_objErrorInfo = new ErrorInfo(16083,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :アプリケーション設定バックアップ管理設定情報を取得する
     [Method Name]
                  getAppSettingBackupSetup
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
     *******************************************************************************/
    public AppSettingBackupSetup getAppSettingBackupSetup(){
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // Null unless the reader returns an object.
        AppSettingBackupSetup               objAppSettingBackupSetup = null;

        try{
            // The reader is built before the switch; if it throws, the catch stores 16085.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getAppSettingBackupSetup; null is its failure signal.
                    objAppSettingBackupSetup = objDCAApplicationXmlSetting.getAppSettingBackupSetup();
                    if(objAppSettingBackupSetup == null)
                    {
                        // Copies the reader's error as the cause.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objAppSettingBackupSetup;

                case LINUX:
                    // Identical to the Windows case.
                    objAppSettingBackupSetup = objDCAApplicationXmlSetting.getAppSettingBackupSetup();
                    if(objAppSettingBackupSetup == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objAppSettingBackupSetup;

                default:
                    // Code 16084 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(16084, "This OS is Not Supported...");
                    break;
            }
        }catch(Exception ex){
            // Exceptions are recorded as 16085 and the caller gets null.
            m_objErrorInfo = new ErrorInfo(16085,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :登録データをユーザーが削除できるかを表す値を取得する
     [Method Name]
                  getDeviceRegistSetup
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
     *******************************************************************************/
    public DeviceRegistSetup getDeviceRegistSetup(){
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // Null on every failure path.
        DeviceRegistSetup               objDeviceRegistSetup = null;

        try{
            // The reader is created before the OS check; a constructor exception becomes 16444.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getDeviceRegistSetup; null means the reader failed.
                    objDeviceRegistSetup = objDCAApplicationXmlSetting.getDeviceRegistSetup();
                    if(objDeviceRegistSetup == null)
                    {
                        // The reader's ErrorInfo becomes the reported error.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDeviceRegistSetup;

                case LINUX:
                    // The Linux case repeats Windows.
                    objDeviceRegistSetup = objDCAApplicationXmlSetting.getDeviceRegistSetup();
                    if(objDeviceRegistSetup == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDeviceRegistSetup;

                default:
                    // Code 16443 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(16443, "This OS is Not Supported...");
                    break;
            }
        }catch(Exception ex){
            // Exceptions are stored as 16444 and reported as null.
            m_objErrorInfo = new ErrorInfo(16444,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :CSRC Web IF設定情報を取得する
     [Method Name]
                  getCSRCWebIF
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
     *******************************************************************************/
    public CSRCWebIF getCSRCWebIF(){
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // Null signals failure.
        CSRCWebIF               objCSRCWebIF = null;

        try{
            // The reader is built before the switch; if it throws, the catch records 16087.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getCSRCWebIF; null is treated as failure.
                    objCSRCWebIF = objDCAApplicationXmlSetting.getCSRCWebIF();
                    if(objCSRCWebIF == null)
                    {
                        // Copies the reader's error before returning null.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCSRCWebIF;

                case LINUX:
                    // Same steps as the Windows case.
                    objCSRCWebIF = objDCAApplicationXmlSetting.getCSRCWebIF();
                    if(objCSRCWebIF == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objCSRCWebIF;

                default:
                    // Code 16086 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(16086, "This OS is Not Supported...");
                    break;
            }
        }catch(Exception ex){
            // Exceptions become 16087 and a null result.
            m_objErrorInfo = new ErrorInfo(16087,ex);
        }
        return null;
    }

    /*******************************************************************************
     Outline      :その他設定情報を取得する
     [Method Name]
                  getETC
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]		なし
     *******************************************************************************/
    public ETC getETC(){
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // Null unless the reader returns an object.
        ETC               objETC = null;

        try{
            // The reader is constructed before the switch; a constructor exception is caught as
            // 16089.
            objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);

            switch(m_enOSType){
                case WINDOWS:
                    // Calls the reader's getETC; null counts as failure.
                    objETC = objDCAApplicationXmlSetting.getETC();
                    if(objETC == null)
                    {
                        // The reader's ErrorInfo is kept as the reason.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objETC;

                case LINUX:
                    // Identical to the Windows case.
                    objETC = objDCAApplicationXmlSetting.getETC();
                    if(objETC == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objETC;

                default:
                    // Code 16088 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(16088, "This OS is Not Supported...");
                    break;
            }
        }catch(Exception ex){
            // Exceptions are recorded as 16089 and the method returns null.
            m_objErrorInfo = new ErrorInfo(16089,ex);
        }
        return null;
    }
    /*******************************************************************************
     Outline      :WebサービスURLを設定する
     [Method Name]
                  setWebServiceURL
     [Parameters]
     Input        :String sWebServiceURL
     Output       :
     [Returns]
     [Notes]		なし
    *******************************************************************************/
    public boolean setWebServiceURL(String sWebServiceURL)
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // Starts false so every path that does not reach a successful write reports failure.
        boolean bResult = false;

        try{
            // Writers build the reader inside each supported case, like getData, so an unsupported
            // type never creates one.
            switch(m_enOSType){
                case WINDOWS:
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    // The URL string is passed to the reader as given; this method neither checks
                    // nor changes it.
                    bResult = objDCAApplicationXmlSetting.setWebServiceURL(sWebServiceURL);
                    // A false result from the reader means the write did not succeed; its
                    // ErrorInfo is copied and false is returned.
                    if(bResult == false)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return false;
                    }
                    // True is returned only when the reader itself reported success.
                    return true;

                case LINUX:
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    // The Linux case performs the same write as Windows.
                    bResult = objDCAApplicationXmlSetting.setWebServiceURL(sWebServiceURL);
                    if(bResult == false)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;

                default:
                    // Unlike the getters, the message names the method, alongside code 15320.
                    m_objErrorInfo = new ErrorInfo(15320, "setWebServiceURL(): This OS is Not Supported...");
                    break;
            }

        }catch(Exception ex){
            // Exceptions are recorded as 15321 and the method returns false, so a caller cannot
            // tell an exception from a refused write without reading getErrorInfo.
            m_objErrorInfo = new ErrorInfo(15321,ex);
        }

        return false;
    }
    /*******************************************************************************
     Outline      :AppSetting情報を更新する
     [Method Name]
                  overWriteAppSetting
     [Parameters]
     Input        :String sAppSettingData
     Output       :
     [Returns]
     [Notes]        なし
     *******************************************************************************/
    public boolean overWriteAppSetting(String sAppSettingData)
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // False by default; only a true answer from the reader changes the outcome.
        boolean bResult = false;

        try{
            // Both supported cases give the whole sAppSettingData string to the reader, which
            // decides how the file is replaced.
            switch(m_enOSType) {
                case WINDOWS:
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    // The reader's boolean is the only success test; nothing here checks the
                    // written content.
                    bResult = objDCAApplicationXmlSetting.overWriteAppSetting(sAppSettingData);
                    if(bResult == false)
                    {
                        // Copies the reader's error on a false result.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;

                case LINUX:
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    // Same write as the Windows case.
                    bResult = objDCAApplicationXmlSetting.overWriteAppSetting(sAppSettingData);
                    if(bResult == false)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;

                default:
                    // Code 17781 with the method name marks an unsupported OS type.
                    m_objErrorInfo = new ErrorInfo(17781, "overWriteAppSetting(): This OS is Not Supported...");
                    break;
            }
        }catch(Exception ex){
            // Exceptions become 17782 and a false result.
            m_objErrorInfo = new ErrorInfo(17782,ex);
        }
        return false;
    }

    /*******************************************************************************
     Outline      :SE Mail Address情報を更新する
     [Method Name]
                  setSEMailAddress
     [Parameters]
     Input        :String sMailAddrs
     Output       :
     [Returns]
     [Notes]        なし
     *******************************************************************************/
    public boolean setSEMailAddress(String sMailAddrs)
    {
        //ローカル変数
        DCAApplicationXmlSetting 		objDCAApplicationXmlSetting     = null;
        // False unless the reader reports a successful update.
        boolean bResult = false;

        try{
            // The reader is built per supported case, as in the other writers.
            switch(m_enOSType) {
                case WINDOWS:
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    // sMailAddrs is passed to the reader as given; any format rules belong to the
                    // reader.
                    bResult = objDCAApplicationXmlSetting.setSEMailAddress(sMailAddrs);
                    if(bResult == false)
                    {
                        // Copies the reader's error when the update fails.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;

                case LINUX:
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    // The Linux case mirrors Windows.
                    bResult = objDCAApplicationXmlSetting.setSEMailAddress(sMailAddrs);
                    if(bResult == false)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;

                default:
                    // Code 19106 with the method name marks an unsupported OS type.
                    m_objErrorInfo = new ErrorInfo(19106, "setSEMailAddress(): This OS is Not Supported...");
                    break;
            }
        }catch(Exception ex){

            // Exceptions are stored as 19107 and the method returns false.
            m_objErrorInfo = new ErrorInfo(19107,ex);
        }
        return false;
    }

    /*******************************************************************************
     Outline      :ファイルが存在するかを判定する
     [Method Name]
                  isFileExist
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]        なし
     *******************************************************************************/
    public boolean isFileExist()
    {
        File file=null;
        boolean bFileExis=false;
        try{
            // Checks only existence through java.io.File on the shared static path; it neither
            // opens nor parses the file, so a file that is present but malformed still gives true.
            file = new File(m_sAppSettingFilePath);
            bFileExis=file.exists();
            // Does not depend on the OS type; no switch and no reader are involved.
            return bFileExis;
        }catch(Exception ex){
            // An exception, such as a SecurityException from exists(), is recorded as 15705 and
            // reported as false, so false can mean either that the file is absent or that the
            // check could not be made.
            m_objErrorInfo = new ErrorInfo(15705, ex);
        }

        return false;
    }
    /*******************************************************************************
     Outline      :DCAAのサービス設定を取得する。
     [Method Name]
                  getDCAServiceSetupInfo
     [Parameters]
     Input        :
     Output       :
     [Returns]

     [Notes]        なし
     *******************************************************************************/
    public DCAServiceSetupInfo getDCAServiceSetupInfo()
    {
        // Follows the per-case reader pattern of getData rather than building the reader before
        // the switch.
        DCAApplicationXmlSetting objDCAApplicationXmlSetting 	= null;
        // Null signals failure to the caller.
        DCAServiceSetupInfo  objDCAServiceSetupInfo 						= null;
        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    // Calls the reader's getDCAServiceSetupInfo; null means the reader failed.
                    objDCAServiceSetupInfo = objDCAApplicationXmlSetting.getDCAServiceSetupInfo();
                    if( objDCAServiceSetupInfo == null)
                    {
                        // Copies the reader's error before returning null.
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDCAServiceSetupInfo;

                case LINUX:
                    objDCAApplicationXmlSetting = new DCAApplicationXmlSetting(m_sAppSettingFilePath);
                    // Same steps as the Windows case.
                    objDCAServiceSetupInfo = objDCAApplicationXmlSetting.getDCAServiceSetupInfo();
                    if( objDCAServiceSetupInfo == null)
                    {
                        m_objErrorInfo = objDCAApplicationXmlSetting.getErrorInfo();
                        return null;
                    }
                    return objDCAServiceSetupInfo;

                default:
                    // Code 15703 marks an unsupported OS type for this lookup.
                    m_objErrorInfo = new ErrorInfo(15703, "This OS is Not Supported...");
                    break;
            }
        }catch(Exception ex){
            // Exceptions are recorded as 15704 and the caller gets null.
            m_objErrorInfo = new ErrorInfo(15704, ex);
        }

        return null;
    }
    /*******************************************************************************
     Outline      :ファイルを削除する
     [Method Name]
                  deleteFile
     [Parameters]
     Input        :
     Output       :
     [Returns]
     [Notes]        true：処理成功
     false :処理失敗
     *******************************************************************************/
    public boolean deleteFile()
    {
        DCAApplicationXmlSetting	objDCAApplicationXmlSetting	= null;
        // Not initialised here; the compiler accepts this because both the try and the catch
        // assign it before the return.
        boolean							bResult;

        try
        {
            // Unlike every other method there is no OS switch; the reader is created and asked to
            // delete whatever the OS type.
            objDCAApplicationXmlSetting	= new DCAApplicationXmlSetting(m_sAppSettingFilePath);
            bResult = objDCAApplicationXmlSetting.deleteFile();
            // Any result other than true copies the reader's error; a true result leaves earlier
            // errors in place.
            if (bResult != true)
            {
                m_objErrorInfo =  objDCAApplicationXmlSetting.getErrorInfo();
            }
        }
        catch (Exception objException)
        {
            m_objErrorInfo = new ErrorInfo(15888, objException);
            // Forces false so that, to the caller, an exception looks the same as a failed delete.
            bResult = false;
        }
        // Returns the reader's answer, or false after an exception.
        return bResult;
    }
}
