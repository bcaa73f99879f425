/*
 * STAND-IN for the center web service (not part of the product): a small SOAP 1.1 server on
 * 127.0.0.1 that answers the 25 operations of src/main/wsdl/Service.wsdl at
 * /CSRC_DCA_WebIF/Service.asmx, so that the DCA's WebIFHttp can run against this machine. Requests
 * are parsed and answers built with the ADB beans of the generated ServiceStub, so both follow the
 * WSDL. It answers from what the agent has sent it (DCA info, status, device and counter data, job
 * status, backups, uploads, core jobs) and hands out jobs queued on its command line, through
 * queueJob, or as lines of a job file. Everything it receives is kept under its data directory:
 * received/NNNNNN-<Operation>.xml (each request as sent), devicedata/ (device data, which travels
 * zipped both ways, kept unzipped), uploads/, mail/, backup.xml,
 * dcainfo.xml, devices.tsv (devices-temporary.tsv), status.log, jobstatus.log. Device lists go
 * back with the line ends of the agent's upload; an update changes only the columns it fills.
 * Files it hands out live in files/ (downloads, plugin file lists), updates/<AppName>.zip with
 * updates/<AppName>.version (update offers) and third-products.tsv (third-party product data,
 * see thirdProducts).
 * Optional center.properties in the data directory: user, password (checked at login when set),
 * customer.id, customer.name, se.email.
 *
 * Start: java -cp <classes and dependencies> kmbt.stub.center.CenterStandIn [-port 8090]
 *        [-dir center-data] [-jobs jobs.txt] ["<Command> key=value ..."]...
 * A job is one line: an EnCSRCCommand name or number, then optional keys: jobid=, device=, and one
 * choice value: id=, forcibly=true|false, logtype=N, customer=ID:Name, or core.<CDCACoreJob member>=
 * (e.g. core.CategoryCode=2 core.ReservedDate=2026-01-01T09:00:00Z). Lines appended to the job file
 * while it runs are queued at the next job poll. A job is handed out until the agent reports it
 * Finish or Fail.
 */
package kmbt.stub.center;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import jakarta.activation.DataHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.xml.stream.XMLStreamReader;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.Task.CSRCCommMng.EnCSRCCommand;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMXMLBuilderFactory;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.utils.ConverterUtil;

/**
 * Center stand-in server. One instance serves one port and one data directory.
 */
public class CenterStandIn {

    /** Path the agent appends to WEB_SERVICE_URL (DCADef.DEF_CONFIG_WEBSERVICEPATH). */
    public static final String DEF_PATH = "/CSRC_DCA_WebIF/Service.asmx";

    private static final String DEF_STUB = ServiceStub.class.getName();

    private final HttpServer m_objServer;
    private final File m_fDir;
    private File m_fJobFile;
    private int m_nJobFileLines = 0;
    private int m_nSeq = 0;
    private int m_nJobSeq = 0;

    /** Queued center jobs by job ID, in queue order. */
    private final Map<String, ServiceStub.CDCAJobInfo> m_mapJobs = new LinkedHashMap<>();
    /** Core (counter) jobs the agent registered, by job ID. */
    private final Map<String, ServiceStub.CDCACoreJob> m_mapCoreJobs = new LinkedHashMap<>();
    /** Devices the agent registered: DEVICE_ID to row (column name to value). */
    private final Map<String, Map<String, String>> m_mapDevices = new LinkedHashMap<>();
    /** Devices the agent registered temporarily (the *Temporary send types). */
    private final Map<String, Map<String, String>> m_mapTempDevices = new LinkedHashMap<>();
    /** Common data of the last RegAlert the agent sent. */
    private byte[] m_arbtLastAlert = null;
    /** DCA information last sent with KmSetDCAInfo. */
    private ServiceStub.CDCAInfo[] m_arDCAInfo = null;
    /** Line end of the agent's last device upload; device lists go back with it. */
    private String m_sLineEnd = "\n";

    /**
     * Creates the server on 127.0.0.1.
     *
     * @param nPort port, 0 for a free one
     * @param fDir data directory, created if missing
     */
    public CenterStandIn(int nPort, File fDir) throws IOException {
        m_fDir = fDir;
        Files.createDirectories(new File(fDir, "received").toPath());
        m_objServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), nPort), 0);
        m_objServer.createContext(DEF_PATH, this::handle);
    }

    public void start() {
        m_objServer.start();
    }

    public void stop() {
        m_objServer.stop(0);
    }

    public int getPort() {
        return m_objServer.getAddress().getPort();
    }

    /** URL to store as the agent's WEB_SERVICE_URL (the agent appends DEF_PATH). */
    public String getBaseURL() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Job file whose lines are queued as jobs; lines added later are queued at the next poll. */
    public synchronized void setJobFile(File fJobs) {
        m_fJobFile = fJobs;
    }

    /**
     * Queues one job line ("Command key=value ...").
     *
     * @return the job ID
     */
    public synchronized String queueJob(String sLine) {
        String[] arsTok = sLine.trim().split("\\s+");
        ServiceStub.CDCAJobInfo objJob = new ServiceStub.CDCAJobInfo();
        ServiceStub.CDCAJobInfoChoice_type0 objChoice = new ServiceStub.CDCAJobInfoChoice_type0();
        ServiceStub.CDCACoreJob objCore = null;
        String sJobID = "JOB" + (++m_nJobSeq);
        objJob.setJobType(arsTok[0].matches("\\d+") ? Integer.parseInt(arsTok[0])
                : EnCSRCCommand.valueOf(arsTok[0]).getIndex());
        for (int i = 1; i < arsTok.length; i++) {
            int nEq = arsTok[i].indexOf('=');
            String sKey = arsTok[i].substring(0, nEq);
            String sVal = arsTok[i].substring(nEq + 1);
            if (sKey.equals("jobid")) {
                sJobID = sVal;
            } else if (sKey.equals("device")) {
                objJob.setDeviceID(sVal);
            } else if (sKey.equals("id")) {
                objChoice.setID(sVal);
            } else if (sKey.equals("forcibly")) {
                objChoice.setForcibly(Boolean.parseBoolean(sVal));
            } else if (sKey.equals("logtype")) {
                objChoice.setDCALogType(Integer.parseInt(sVal));
            } else if (sKey.equals("customer")) {
                ServiceStub.CCustomerID objCust = new ServiceStub.CCustomerID();
                objCust.setID(sVal.split(":", 2)[0]);
                objCust.setName(sVal.contains(":") ? sVal.split(":", 2)[1] : "");
                objChoice.setDCACustomerInfo(objCust);
            } else if (sKey.startsWith("core.")) {
                if (objCore == null) {
                    objCore = new ServiceStub.CDCACoreJob();
                }
                setMember(objCore, sKey.substring(5), sVal);
            } else {
                throw new IllegalArgumentException("Unknown job key: " + sKey);
            }
        }
        if (objCore != null) {
            objChoice.setDCACoreJob(objCore);
        }
        // The WSDL's choice needs one branch; a job without a value carries Forcibly=false.
        if (!objChoice.isIDSpecified() && !objChoice.isDCACoreJobSpecified() && !objChoice.isDCACustomerInfoSpecified()
                && !objChoice.isDCALogTypeSpecified() && !objChoice.isForciblySpecified()) {
            objChoice.setForcibly(false);
        }
        objJob.setJobID(sJobID);
        objJob.setCDCAJobInfoChoice_type0(objChoice);
        m_mapJobs.put(sJobID, objJob);
        return sJobID;
    }

    /** IDs of the jobs still handed out (not reported Finish or Fail). */
    public synchronized List<String> getPendingJobIDs() {
        return new ArrayList<>(m_mapJobs.keySet());
    }

    /** Data directory holding what the agent sent. */
    public File getDataDir() {
        return m_fDir;
    }

    /** Sets one member of a bean of the WSDL from its text (ints, booleans, dates, enumerations, strings). */
    private static void setMember(Object objBean, String sName, String sVal) {
        for (Method m : objBean.getClass().getMethods()) {
            if (!m.getName().equals("set" + sName) || m.getParameterCount() != 1) {
                continue;
            }
            Class<?> c = m.getParameterTypes()[0];
            Object objVal;
            try {
                if (c == int.class) {
                    objVal = Integer.parseInt(sVal);
                } else if (c == boolean.class) {
                    objVal = Boolean.parseBoolean(sVal);
                } else if (c == Calendar.class) {
                    objVal = ConverterUtil.convertToDateTime(sVal);
                } else if (c != String.class) {
                    // an enumeration of the WSDL, whose Factory takes the text
                    objVal = Class.forName(c.getName() + "$Factory").getMethod("fromValue", String.class).invoke(null, sVal);
                } else {
                    objVal = sVal;
                }
                m.invoke(objBean, objVal);
            } catch (ReflectiveOperationException ex) {
                throw new IllegalArgumentException(sName, ex);
            }
            return;
        }
        throw new IllegalArgumentException("Unknown member of " + objBean.getClass().getSimpleName() + ": " + sName);
    }

    /**
     * Third-party products of third-products.tsv in the data directory: a header line of
     * CThirdProductInfo member names (ProductID, ProductIDType, ProductName, BaseModelName,
     * CodeName, Manufacture, Version, FWVersion, KMIFCode, MachineCode, DIDeqSN, EnableCustomOID,
     * and the custom OID groups Device, Supply, TotalCounter), then one product a line, values
     * tab-separated; lines starting with # are skipped. MachineCode holds codes separated by
     * commas, an OID group items OID=DataItem[=Memo] separated by commas.
     *
     * @param bIncludeOID whether the custom OIDs go with the products
     */
    private List<ServiceStub.CThirdProductInfo> thirdProducts(boolean bIncludeOID) throws Exception {
        List<ServiceStub.CThirdProductInfo> lst = new ArrayList<>();
        File f = new File(m_fDir, "third-products.tsv");
        String[] arsHead = null;
        for (String sLine : f.isFile() ? Files.readAllLines(f.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>()) {
            if (sLine.isBlank() || sLine.startsWith("#")) {
                continue;
            }
            String[] arsVal = sLine.split("\t", -1);
            if (arsHead == null) {
                arsHead = arsVal;
                continue;
            }
            ServiceStub.CThirdProductInfo objInfo = new ServiceStub.CThirdProductInfo();
            ServiceStub.CProductOIDInfo objOID = null;
            for (int c = 0; c < arsHead.length && c < arsVal.length; c++) {
                String sName = arsHead[c].trim();
                if (arsVal[c].isEmpty()) {
                    continue;
                } else if (sName.equals("MachineCode")) {
                    ServiceStub.ArrayOfString objCodes = new ServiceStub.ArrayOfString();
                    for (String s : arsVal[c].split(",")) {
                        objCodes.addString(s.trim());
                    }
                    objInfo.setMachineCode(objCodes);
                } else if (sName.matches("Device|Supply|TotalCounter")) {
                    ServiceStub.ArrayOfCOIDItem objItems = new ServiceStub.ArrayOfCOIDItem();
                    for (String s : arsVal[c].split(",")) {
                        String[] ars = s.trim().split("=", 3);
                        ServiceStub.COIDItem objItem = new ServiceStub.COIDItem();
                        objItem.setOID(ars[0]);
                        objItem.setDataItem(Integer.parseInt(ars[1]));
                        if (ars.length > 2) {
                            objItem.setMemo(ars[2]);
                        }
                        objItems.addCOIDItem(objItem);
                    }
                    objOID = objOID == null ? new ServiceStub.CProductOIDInfo() : objOID;
                    ServiceStub.CProductOIDInfo.class.getMethod("set" + sName, ServiceStub.ArrayOfCOIDItem.class)
                            .invoke(objOID, objItems);
                } else {
                    setMember(objInfo, sName, arsVal[c]);
                }
            }
            if (bIncludeOID && objOID != null) {
                objInfo.setCustomOID(objOID);
            }
            lst.add(objInfo);
        }
        return lst;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange objEx) throws IOException {
        byte[] arbtReq;
        try (InputStream in = objEx.getRequestBody()) {
            arbtReq = in.readAllBytes();
        }
        byte[] arbtResp;
        int nCode = 200;
        try {
            SOAPEnvelope objEnv = OMXMLBuilderFactory
                    .createSOAPModelBuilder(new ByteArrayInputStream(arbtReq), "UTF-8").getSOAPEnvelope();
            OMElement objReqEl = objEnv.getBody().getFirstElement();
            String sOp = objReqEl.getLocalName();
            String sSeq;
            synchronized (this) {
                sSeq = String.format("%06d", ++m_nSeq);
            }
            Files.write(new File(m_fDir, "received/" + sSeq + "-" + sOp + ".xml").toPath(), arbtReq);
            Object objReq = Class.forName(DEF_STUB + "$" + sOp + "$Factory")
                    .getMethod("parse", XMLStreamReader.class)
                    .invoke(null, objReqEl.getXMLStreamReaderWithoutCaching());
            Object objResp = Class.forName(DEF_STUB + "$" + sOp + "Response").getConstructor().newInstance();
            synchronized (this) {
                answer(sOp, sSeq, objReq, objResp);
            }
            if (sOp.equals("KmLoginUser")) {
                objEx.getResponseHeaders().add("Set-Cookie",
                        "ASP.NET_SessionId=" + UUID.randomUUID().toString().replace("-", "") + "; path=/");
            }
            SOAPFactory objFac = OMAbstractFactory.getSOAP11Factory();
            SOAPEnvelope objOut = objFac.getDefaultEnvelope();
            objOut.getBody().addChild(((ADBBean) objResp).getOMElement(
                    (javax.xml.namespace.QName) objResp.getClass().getField("MY_QNAME").get(null), objFac));
            arbtResp = toBytes(objOut);
        } catch (Exception ex) {
            Throwable t = ex instanceof java.lang.reflect.InvocationTargetException ? ex.getCause() : ex;
            SOAPFactory objFac = OMAbstractFactory.getSOAP11Factory();
            SOAPEnvelope objOut = objFac.getDefaultEnvelope();
            org.apache.axiom.soap.SOAPFault objFault = objFac.createSOAPFault(objOut.getBody());
            objFac.createSOAPFaultCode(objFault).setText(new javax.xml.namespace.QName(
                    "http://schemas.xmlsoap.org/soap/envelope/", "Server", "soap"));
            objFac.createSOAPFaultReason(objFault).setText(String.valueOf(t));
            arbtResp = toBytes(objOut);
            nCode = 500;
        }
        objEx.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        objEx.sendResponseHeaders(nCode, arbtResp.length);
        try (OutputStream out = objEx.getResponseBody()) {
            out.write(arbtResp);
        }
    }

    private static byte[] toBytes(SOAPEnvelope objEnv) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        objEnv.serialize(out, true);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ operations

    private void answer(String sOp, String sSeq, Object objReq, Object objResp) throws Exception {
        switch (sOp) {
        case "CheckConnection":
        case "KmLogoutUser":
        case "KmDownloadFileGeneral":
            break;
        case "KmLoginUser": {
            ServiceStub.CLoginInfo objLogin = ((ServiceStub.KmLoginUser) objReq).getLoginDat();
            Properties objProp = props();
            String sUser = objProp.getProperty("user");
            String sPass = objProp.getProperty("password");
            ServiceStub.ELoginResult enRes = ServiceStub.ELoginResult.OK;
            if (objLogin == null || (sUser != null && !sUser.equals(objLogin.getUserID()))) {
                enRes = ServiceStub.ELoginResult.NG_Account;
            } else if (sPass != null && !sPass.equals(objLogin.getPassword())) {
                enRes = ServiceStub.ELoginResult.NG_Pass;
            }
            ((ServiceStub.KmLoginUserResponse) objResp).setRes(enRes);
            break;
        }
        case "KmSetDCAStatus": {
            ServiceStub.CDCAStatus objStatus = ((ServiceStub.KmSetDCAStatus) objReq).getObjDCAStatus();
            append("status.log", sSeq + "\t" + objStatus.getDCAID() + "\t" + objStatus.getCenterID() + "\t"
                    + objStatus.getStatus());
            break;
        }
        case "KmSetDCAInfo": {
            ServiceStub.ArrayOfCDCAInfo objAry = ((ServiceStub.KmSetDCAInfo) objReq).getAryDCAInfo();
            m_arDCAInfo = objAry == null ? null : objAry.getCDCAInfo();
            Files.copy(new File(m_fDir, "received/" + sSeq + "-" + sOp + ".xml").toPath(),
                    new File(m_fDir, "dcainfo.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
            break;
        }
        case "KmGetDCAInfoListEX283": {
            Properties objProp = props();
            ServiceStub.CDCAInfoEX283 objInfo = new ServiceStub.CDCAInfoEX283();
            if (m_arDCAInfo != null && m_arDCAInfo.length > 0 && m_arDCAInfo[0] instanceof ServiceStub.CDCAInfoEX283) {
                objInfo = (ServiceStub.CDCAInfoEX283) m_arDCAInfo[0];
            }
            if (objProp.getProperty("customer.id") != null) {
                ServiceStub.CCustomerID objCust = new ServiceStub.CCustomerID();
                objCust.setID(objProp.getProperty("customer.id"));
                objCust.setName(objProp.getProperty("customer.name", ""));
                objInfo.setCustomer(objCust);
            } else if (objInfo.getCustomer() == null) {
                // no customer assigned to the DCA at the center: an empty one, as the agent expects the element
                ServiceStub.CCustomerID objCust = new ServiceStub.CCustomerID();
                objCust.setID("");
                objCust.setName("");
                objInfo.setCustomer(objCust);
            }
            ServiceStub.ArrayOfCDCAInfo objAry = new ServiceStub.ArrayOfCDCAInfo();
            objAry.addCDCAInfo(objInfo);
            ServiceStub.CDCAInfoList objList = new ServiceStub.CDCAInfoList();
            objList.setData(objAry);
            ((ServiceStub.KmGetDCAInfoListEX283Response) objResp).setObjDCAInfoList(objList);
            break;
        }
        case "KmGetDCAJob": {
            readJobFile();
            ServiceStub.ArrayOfCDCAJobInfo objAry = new ServiceStub.ArrayOfCDCAJobInfo();
            for (ServiceStub.CDCAJobInfo objJob : m_mapJobs.values()) {
                objAry.addCDCAJobInfo(objJob);
            }
            ((ServiceStub.KmGetDCAJobResponse) objResp).setJobs(objAry);
            break;
        }
        case "KmSetDCAJobStatus": {
            ServiceStub.ArrayOfCDCAJobStatus objAry = ((ServiceStub.KmSetDCAJobStatus) objReq).getJobStatusList();
            if (objAry != null && objAry.getCDCAJobStatus() != null) {
                for (ServiceStub.CDCAJobStatus objSt : objAry.getCDCAJobStatus()) {
                    append("jobstatus.log", sSeq + "\t" + objSt.getJobID() + "\t" + objSt.getEvent());
                    if (objSt.getEvent() == ServiceStub.EJobEvent.Finish || objSt.getEvent() == ServiceStub.EJobEvent.Fail) {
                        m_mapJobs.remove(objSt.getJobID());
                    }
                }
            }
            break;
        }
        case "KmCreateDCACoreJob":
            ((ServiceStub.KmCreateDCACoreJobResponse) objResp)
                    .setJobIDs(storeCoreJobs(((ServiceStub.KmCreateDCACoreJob) objReq).getJobs()));
            break;
        case "KmSetDCACoreJob":
            ((ServiceStub.KmSetDCACoreJobResponse) objResp)
                    .setJobIDs(storeCoreJobs(((ServiceStub.KmSetDCACoreJob) objReq).getJobs()));
            break;
        case "KmDeleteDCACoreJob": {
            // Field 1 of a core job search is the job ID.
            ServiceStub.ArrayOfString objIDs = new ServiceStub.ArrayOfString();
            for (String sID : searchValues(((ServiceStub.KmDeleteDCACoreJob) objReq).getConditions(), 1)) {
                if (m_mapCoreJobs.remove(sID) != null) {
                    objIDs.addString(sID);
                }
            }
            ((ServiceStub.KmDeleteDCACoreJobResponse) objResp).setJobIDs(objIDs);
            break;
        }
        case "KmGetDCAPeriodicJob": {
            // Field 4 of a core job search is the DCA ID.
            List<String> lstDCA = searchValues(((ServiceStub.KmGetDCAPeriodicJob) objReq).getConditions(), 4);
            ServiceStub.ArrayOfCDCACoreJob objAry = new ServiceStub.ArrayOfCDCACoreJob();
            for (ServiceStub.CDCACoreJob objCore : m_mapCoreJobs.values()) {
                if (lstDCA.isEmpty() || lstDCA.contains(objCore.getDCAID())) {
                    objAry.addCDCACoreJob(objCore);
                }
            }
            ((ServiceStub.KmGetDCAPeriodicJobResponse) objResp).setJobs(objAry);
            break;
        }
        case "KmSetDCADeviceDataEX2170": {
            ServiceStub.KmSetDCADeviceDataEX2170 objData = (ServiceStub.KmSetDCADeviceDataEX2170) objReq;
            String sType = String.valueOf(objData.getDataType());
            byte[] arbtCommon = unzip(bytes(objData.getDataCommon()));
            if (objData.getDataType() == ServiceStub.EDCASendDataType.RegAlert) {
                m_arbtLastAlert = arbtCommon;
            }
            saveData(sSeq, sType, "common", arbtCommon);
            saveData(sSeq, sType, "kip", unzip(bytes(objData.getDataKIP())));
            saveData(sSeq, sType, "third", unzip(bytes(objData.getDataThirdDevice())));
            ((ServiceStub.KmSetDCADeviceDataEX2170Response) objResp).setDeviceList(applyDevices(sType, arbtCommon));
            break;
        }
        case "KmGetDCADeviceDataEX2100R1": {
            ServiceStub.KmGetDCADeviceDataEX2100R1 objGet = (ServiceStub.KmGetDCADeviceDataEX2100R1) objReq;
            List<String> lstIDs = objGet.getTargetIDList() == null || objGet.getTargetIDList().getString() == null
                    ? new ArrayList<>() : Arrays.asList(objGet.getTargetIDList().getString());
            // This stand-in serves one DCA, so there are no devices of other DCAs of the center.
            ServiceStub.EDCARecvDataType enType = objGet.getDataType();
            byte[] arbtData = null;
            if (enType == ServiceStub.EDCARecvDataType.GetDevice) {
                arbtData = devicesTsv(m_mapDevices, lstIDs);
            } else if (enType == ServiceStub.EDCARecvDataType.GetDeviceTemporary) {
                arbtData = devicesTsv(m_mapTempDevices, lstIDs);
            } else if (enType == ServiceStub.EDCARecvDataType.GetLatestAlert) {
                arbtData = m_arbtLastAlert;
            }
            if (arbtData != null) {
                ((ServiceStub.KmGetDCADeviceDataEX2100R1Response) objResp).setData(new DataHandler(zip(arbtData), "application/octet-stream"));
            }
            break;
        }
        case "KMSetDCABackupConfig":
            Files.write(new File(m_fDir, "backup.xml").toPath(), String.valueOf(
                    ((ServiceStub.KMSetDCABackupConfig) objReq).getStrConfigXMLData()).getBytes(StandardCharsets.UTF_8));
            break;
        case "KMGetDCABackupConfig": {
            File f = new File(m_fDir, "backup.xml");
            if (f.isFile()) {
                ((ServiceStub.KMGetDCABackupConfigResponse) objResp)
                        .setStrConfigXMLData(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
            break;
        }
        case "KmUploadGeneral": {
            ServiceStub.KmUploadGeneral objUp = (ServiceStub.KmUploadGeneral) objReq;
            File f = inside("uploads", objUp.getStorePath());
            Files.createDirectories(f.getParentFile().toPath());
            byte[] arbt = bytes(objUp.getByteArray());
            Files.write(f.toPath(), arbt == null ? new byte[0] : arbt);
            break;
        }
        case "KmDownloadGeneral": {
            ServiceStub.KmDownloadGeneral objDown = (ServiceStub.KmDownloadGeneral) objReq;
            ServiceStub.KmDownloadGeneralResponse objR = (ServiceStub.KmDownloadGeneralResponse) objResp;
            File f = inside("files", objDown.getStrFilePath());
            byte[] arbtAll = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
            int nOff = Math.max(0, Math.min(objDown.getNOffset(), arbtAll.length));
            int nLen = objDown.getNMaxLength() > 0 ? Math.min(objDown.getNMaxLength(), arbtAll.length - nOff) : arbtAll.length - nOff;
            objR.setNTotalSize(arbtAll.length);
            objR.setByte_aryData(new DataHandler(Arrays.copyOfRange(arbtAll, nOff, nOff + nLen), "application/octet-stream"));
            break;
        }
        case "KmGetUpdateFile": {
            ServiceStub.KmGetUpdateFile objUpd = (ServiceStub.KmGetUpdateFile) objReq;
            File fZip = inside("updates", objUpd.getSDBAppName() + ".zip");
            File fVer = inside("updates", objUpd.getSDBAppName() + ".version");
            boolean bReq = false;
            if (fZip.isFile() && fVer.isFile()) {
                int nCmp = compareVersion(new String(Files.readAllBytes(fVer.toPath()), StandardCharsets.UTF_8).trim(),
                        objUpd.getSCurrentVersion());
                bReq = objUpd.getEnUpdateType() == ServiceStub.EUpdateType.EqualOrGreater ? nCmp >= 0 : nCmp > 0;
            }
            if (bReq) {
                // The offered file is staged where the agent's KmDownloadGeneral will ask for it.
                File fTo = inside("files", objUpd.getSStorePath());
                Files.createDirectories(fTo.getParentFile().toPath());
                Files.copy(fZip.toPath(), fTo.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            ((ServiceStub.KmGetUpdateFileResponse) objResp).setBDownloadReqired(bReq);
            break;
        }
        case "KmGetDCAPluginFileNameList": {
            File fDir = inside("files", ((ServiceStub.KmGetDCAPluginFileNameList) objReq).getStrTargetPath());
            ServiceStub.ArrayOfString objAry = new ServiceStub.ArrayOfString();
            String[] arsNames = fDir.list();
            if (arsNames != null) {
                Arrays.sort(arsNames);
                for (String s : arsNames) {
                    objAry.addString(s);
                }
            }
            ((ServiceStub.KmGetDCAPluginFileNameListResponse) objResp).setArystrFileList(objAry);
            break;
        }
        case "KmGetDCAPluginFiles": {
            File f = inside("files", "DCAPluginFiles.zip");
            if (f.isFile()) {
                ((ServiceStub.KmGetDCAPluginFilesResponse) objResp)
                        .setByte_aryData(new DataHandler(Files.readAllBytes(f.toPath()), "application/octet-stream"));
            }
            break;
        }
        case "KmGetSEInfo": {
            String sMail = props().getProperty("se.email");
            ServiceStub.ArrayOfCSEInfo objAry = new ServiceStub.ArrayOfCSEInfo();
            if (sMail != null) {
                ServiceStub.CPerson objPerson = new ServiceStub.CPerson();
                objPerson.setEmail(sMail);
                ServiceStub.CSEInfo objSE = new ServiceStub.CSEInfo();
                objSE.setPerson(objPerson);
                objAry.addCSEInfo(objSE);
            }
            ServiceStub.CSEInfoList objList = new ServiceStub.CSEInfoList();
            objList.setData(objAry);
            ((ServiceStub.KmGetSEInfoResponse) objResp).setSEInfoList(objList);
            break;
        }
        case "KmGetThirdProductInfoList": {
            // the products of third-products.tsv, paged as the agent asks
            ServiceStub.KmGetThirdProductInfoList objGet = (ServiceStub.KmGetThirdProductInfoList) objReq;
            List<ServiceStub.CThirdProductInfo> lstAll = thirdProducts(objGet.getBIncludeOID());
            ServiceStub.CConditionsEX2100R1 objCond = objGet.getConditions();
            int nFrom = objCond == null ? 0 : Math.max(0, Math.min(objCond.getStartIndex(), lstAll.size()));
            int nTo = objCond == null ? lstAll.size() : Math.min(lstAll.size(), nFrom + Math.max(0, objCond.getNum()));
            ServiceStub.ArrayOfCThirdProductInfo objAry = new ServiceStub.ArrayOfCThirdProductInfo();
            for (ServiceStub.CThirdProductInfo objInfo : lstAll.subList(nFrom, nTo)) {
                objAry.addCThirdProductInfo(objInfo);
            }
            ServiceStub.CThirdProductInfoList objList = new ServiceStub.CThirdProductInfoList();
            objList.setData(objAry);
            ((ServiceStub.KmGetThirdProductInfoListResponse) objResp).setObjThirdProductInfoList(objList);
            break;
        }
        case "KmSysReqSendEmail": {
            ServiceStub.CEmailData objMail = ((ServiceStub.KmSysReqSendEmail) objReq).getMailData();
            StringBuilder sb = new StringBuilder();
            sb.append("From: ").append(objMail.getFrom()).append('\n');
            sb.append("To: ").append(objMail.getTo() == null || objMail.getTo().getString() == null ? ""
                    : String.join(", ", objMail.getTo().getString())).append('\n');
            sb.append("Subject: ").append(objMail.getSubject()).append('\n');
            sb.append("Lang: ").append(objMail.getLang()).append("\n\n").append(objMail.getBody()).append('\n');
            File f = new File(m_fDir, "mail/" + sSeq + ".txt");
            Files.createDirectories(f.getParentFile().toPath());
            Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
            break;
        }
        default:
            throw new IllegalArgumentException("Operation not served: " + sOp);
        }
    }

    private ServiceStub.ArrayOfString storeCoreJobs(ServiceStub.ArrayOfCDCACoreJob objAry) {
        ServiceStub.ArrayOfString objIDs = new ServiceStub.ArrayOfString();
        if (objAry != null && objAry.getCDCACoreJob() != null) {
            for (ServiceStub.CDCACoreJob objCore : objAry.getCDCACoreJob()) {
                if (objCore.getJobID() == null || objCore.getJobID().isEmpty()) {
                    objCore.setJobID("CJ" + (++m_nJobSeq));
                }
                m_mapCoreJobs.put(objCore.getJobID(), objCore);
                objIDs.addString(objCore.getJobID());
            }
        }
        return objIDs;
    }

    private static List<String> searchValues(ServiceStub.CConditions objCond, int nField) {
        List<String> lst = new ArrayList<>();
        if (objCond != null && objCond.getSearch() != null && objCond.getSearch().getCSearch() != null) {
            for (ServiceStub.CSearch objS : objCond.getSearch().getCSearch()) {
                if (objS.getFieldIndex() == nField && objS.getStringValue() != null) {
                    lst.add(objS.getStringValue());
                }
            }
        }
        return lst;
    }

    /**
     * Applies tab-separated device rows (header line first, DEVICE_ID column) to the registry:
     * delete types remove the rows, create and set types add or update them; counter and alert
     * data are only kept as files.
     *
     * @return the DEVICE_ID of each row handled
     */
    private ServiceStub.ArrayOfString applyDevices(String sType, byte[] arbtData) throws IOException {
        ServiceStub.ArrayOfString objIDs = new ServiceStub.ArrayOfString();
        if (arbtData == null) {
            return objIDs;
        }
        String sText = new String(arbtData, StandardCharsets.UTF_8);
        if (sText.contains("\n")) {
            m_sLineEnd = sText.contains("\r\n") ? "\r\n" : "\n";
        }
        String[] arsLines = sText.split("\r?\n");
        if (arsLines.length < 2) {
            return objIDs;
        }
        String[] arsHead = arsLines[0].split("\t", -1);
        int nIDCol = Arrays.asList(arsHead).indexOf("DEVICE_ID");
        boolean bDelete = sType.startsWith("Delete");
        boolean bRegister = sType.contains("Device") && !bDelete;
        // An update (Set types) carries only some columns, the rest empty or -1: those keep their value.
        boolean bUpdate = sType.contains("Set");
        Map<String, Map<String, String>> mapReg = sType.endsWith("Temporary") ? m_mapTempDevices : m_mapDevices;
        for (int i = 1; i < arsLines.length; i++) {
            String[] arsVal = arsLines[i].split("\t", -1);
            if (nIDCol < 0 || arsVal.length <= nIDCol || arsVal[nIDCol].isEmpty()) {
                continue;
            }
            String sID = arsVal[nIDCol];
            if (bDelete) {
                mapReg.remove(sID);
            } else if (bRegister) {
                Map<String, String> mapRow = mapReg.computeIfAbsent(sID, k -> new LinkedHashMap<>());
                for (int c = 0; c < arsHead.length && c < arsVal.length; c++) {
                    if (!bUpdate || !(arsVal[c].isEmpty() || arsVal[c].equals("-1"))) {
                        mapRow.put(arsHead[c], arsVal[c]);
                    }
                }
            }
            objIDs.addString(sID);
        }
        if (bDelete || bRegister) {
            byte[] arbtAll = devicesTsv(mapReg, new ArrayList<>());
            Files.write(new File(m_fDir, mapReg == m_mapDevices ? "devices.tsv" : "devices-temporary.tsv").toPath(),
                    arbtAll == null ? new byte[0] : arbtAll);
        }
        return objIDs;
    }

    /**
     * Registered devices as tab-separated rows under one header, with the line ends the agent
     * sent, or null when there are none.
     */
    private byte[] devicesTsv(Map<String, Map<String, String>> mapReg, List<String> lstIDs) {
        List<String> lstCols = new ArrayList<>();
        for (Map<String, String> mapRow : mapReg.values()) {
            for (String s : mapRow.keySet()) {
                if (!lstCols.contains(s)) {
                    lstCols.add(s);
                }
            }
        }
        StringBuilder sb = new StringBuilder(String.join("\t", lstCols)).append(m_sLineEnd);
        int nRows = 0;
        for (Map.Entry<String, Map<String, String>> e : mapReg.entrySet()) {
            if (!lstIDs.isEmpty() && !lstIDs.contains(e.getKey())) {
                continue;
            }
            List<String> lstVal = new ArrayList<>();
            for (String sCol : lstCols) {
                lstVal.add(e.getValue().getOrDefault(sCol, ""));
            }
            sb.append(String.join("\t", lstVal)).append(m_sLineEnd);
            nRows++;
        }
        return nRows == 0 ? null : sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void saveData(String sSeq, String sType, String sPart, byte[] arbt) throws IOException {
        if (arbt == null) {
            return;
        }
        File f = new File(m_fDir, "devicedata/" + sSeq + "-" + sType + "-" + sPart + ".dat");
        Files.createDirectories(f.getParentFile().toPath());
        Files.write(f.toPath(), arbt);
    }

    private static byte[] bytes(DataHandler objHandler) throws IOException {
        if (objHandler == null) {
            return null;
        }
        try (InputStream in = objHandler.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Device data travels zipped both ways: one entry holding the tab-separated text. */
    private static byte[] unzip(byte[] arbt) throws IOException {
        if (arbt == null || arbt.length < 2 || arbt[0] != 'P' || arbt[1] != 'K') {
            return arbt;
        }
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new ByteArrayInputStream(arbt))) {
            return in.getNextEntry() == null ? new byte[0] : in.readAllBytes();
        }
    }

    private static byte[] zip(byte[] arbt) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(out)) {
            z.putNextEntry(new java.util.zip.ZipEntry("ZipBytes.txt"));
            z.write(arbt);
        }
        return out.toByteArray();
    }

    /** A file under a subfolder of the data directory; a path leaving that folder is refused. */
    private File inside(String sSub, String sPath) throws IOException {
        File fBase = new File(m_fDir, sSub).getCanonicalFile();
        File f = new File(fBase, sPath == null ? "" : sPath.replace('\\', '/')).getCanonicalFile();
        if (!f.toPath().startsWith(fBase.toPath())) {
            throw new IOException("Path outside " + sSub + ": " + sPath);
        }
        return f;
    }

    private static int compareVersion(String sA, String sB) {
        String[] a = sA.split("\\.");
        String[] b = (sB == null ? "" : sB).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private void readJobFile() throws IOException {
        if (m_fJobFile == null || !m_fJobFile.isFile()) {
            return;
        }
        List<String> lst = Files.readAllLines(m_fJobFile.toPath(), StandardCharsets.UTF_8);
        for (; m_nJobFileLines < lst.size(); m_nJobFileLines++) {
            String s = lst.get(m_nJobFileLines).trim();
            if (!s.isEmpty() && !s.startsWith("#")) {
                queueJob(s);
            }
        }
    }

    private Properties props() throws IOException {
        Properties objProp = new Properties();
        File f = new File(m_fDir, "center.properties");
        if (f.isFile()) {
            try (InputStream in = Files.newInputStream(f.toPath())) {
                objProp.load(in);
            }
        }
        return objProp;
    }

    private void append(String sFile, String sLine) throws IOException {
        Files.write(new File(m_fDir, sFile).toPath(), (sLine + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /**
     * Starts the stand-in: [-port N] [-dir DIR] [-jobs FILE] [job line]...
     */
    public static void main(String[] args) throws Exception {
        int nPort = 8090;
        File fDir = new File("center-data");
        File fJobs = null;
        List<String> lstJobs = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-port")) {
                nPort = Integer.parseInt(args[++i]);
            } else if (args[i].equals("-dir")) {
                fDir = new File(args[++i]);
            } else if (args[i].equals("-jobs")) {
                fJobs = new File(args[++i]);
            } else {
                lstJobs.add(args[i]);
            }
        }
        CenterStandIn objCenter = new CenterStandIn(nPort, fDir);
        objCenter.setJobFile(fJobs);
        for (String s : lstJobs) {
            objCenter.queueJob(s);
        }
        objCenter.start();
        System.out.println("Center stand-in at " + objCenter.getBaseURL() + DEF_PATH.substring(1)
                + ", data in " + fDir.getAbsolutePath());
    }
}
