/*
 * STAND-IN for network printers (devices are not rebuilt here). Each PrinterStandIn is a small
 * SNMP agent on its own UDP address in 127.0.0.0/8, built on snmp4j-agent: it answers SNMPv1
 * (community) and SNMPv3 (optional USM user, HMAC192-SHA256 and AES128) GET and GET-NEXT requests
 * read-only from a plain table file, one "OID TYPE VALUE" a line. Several printers run at once
 * on different addresses or ports, so a device search finds more than one.
 *
 * Table file: '#' starts a comment line; TYPE is one of
 *   i INTEGER, u Gauge32, c Counter32, C Counter64, t TimeTicks, a IpAddress,
 *   s OCTET STRING (rest of the line as text), x OCTET STRING from hex ("00:20:6B:01:02:03"),
 *   o OBJECT IDENTIFIER.
 *
 * Command line:
 *   java -cp <classpath> kmbt.stub.printer.PrinterStandIn [-c community] [-u user -A authPass -X privPass]
 *        table1.txt@127.0.0.1/16161 table2.txt@127.0.0.2/16161 ...
 * runs until stopped (Ctrl+C).
 */
package kmbt.stub.printer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.agent.CommandProcessor;
import org.snmp4j.agent.DefaultMOServer;
import org.snmp4j.agent.mo.ext.StaticMOGroup;
import org.snmp4j.agent.mo.snmp.CoexistenceInfo;
import org.snmp4j.agent.mo.snmp.CoexistenceInfoProvider;
import org.snmp4j.agent.security.VACM;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.security.AuthHMAC192SHA256;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * One stand-in printer: an SNMP agent serving a fixed OID table.
 */
public class PrinterStandIn {

	/** Subtree that every OID of a table file lies under. */
	private static final OID ROOT = new OID("1.3.6.1");

	private final File m_objTableFile;
	private final UdpAddress m_objAddress;
	private final String m_sCommunity;
	private final String m_sV3User;
	private final String m_sAuthPass;
	private final String m_sPrivPass;
	private DefaultUdpTransportMapping m_objTransport;

	/**
	 * @param objTableFile OID table file
	 * @param sAddress UDP address to listen on, e.g. "127.0.0.2/16161"
	 * @param sCommunity SNMPv1 community answered (others are refused)
	 * @param sV3User SNMPv3 user (HMAC192-SHA256 / AES128, authPriv) or null for none
	 * @param sAuthPass its authentication passphrase
	 * @param sPrivPass its privacy passphrase
	 */
	public PrinterStandIn(File objTableFile, String sAddress, String sCommunity, String sV3User, String sAuthPass,
			String sPrivPass) {
		m_objTableFile = objTableFile;
		m_objAddress = new UdpAddress(sAddress);
		m_sCommunity = sCommunity;
		m_sV3User = sV3User;
		m_sAuthPass = sAuthPass;
		m_sPrivPass = sPrivPass;
	}

	/**
	 * Reads the table and starts listening.
	 * @throws Exception when the table cannot be read or the address cannot be bound
	 */
	public synchronized void start() throws Exception {
		List<VariableBinding> lstTable = readTable(m_objTableFile);
		DefaultMOServer objServer = new DefaultMOServer();
		objServer.register(new StaticMOGroup(ROOT, lstTable.toArray(new VariableBinding[0])), null);

		OctetString objEngineID = new OctetString(MPv3.createLocalEngineID(new OctetString(m_objAddress.toString())));
		// MPv3(USM) keeps the USM in a collection of its own, so the agent and an SNMP client in the
		// same JVM (which registers its USM in the process-wide SecurityModels) do not share users.
		USM objUsm = new USM(SecurityProtocols.getInstance().addDefaultProtocols(), objEngineID, 0);
		if (m_sV3User != null) {
			objUsm.addUser(new UsmUser(new OctetString(m_sV3User), AuthHMAC192SHA256.ID, new OctetString(m_sAuthPass),
					PrivAES128.ID, new OctetString(m_sPrivPass)));
		}
		MessageDispatcherImpl objDispatcher = new MessageDispatcherImpl();
		objDispatcher.addMessageProcessingModel(new MPv1());
		objDispatcher.addMessageProcessingModel(new MPv2c());
		objDispatcher.addMessageProcessingModel(new MPv3(objUsm));

		CommandProcessor objProcessor = new CommandProcessor(objEngineID);
		objProcessor.addMOServer(objServer);
		objProcessor.setVacm(new ReadOnlyAccess());
		objProcessor.setCoexistenceProvider(new CommunityCheck(objEngineID));
		objDispatcher.addCommandResponder(objProcessor);

		m_objTransport = new DefaultUdpTransportMapping(m_objAddress);
		objDispatcher.addTransportMapping(m_objTransport);
		m_objTransport.addTransportListener(objDispatcher);
		m_objTransport.listen();
	}

	/**
	 * Stops listening.
	 */
	public synchronized void stop() {
		try {
			if (m_objTransport != null) {
				m_objTransport.close();
			}
		} catch (IOException ex) {
			// already closed
		}
		m_objTransport = null;
	}

	/**
	 * Reads "OID TYPE VALUE" lines.
	 * @param objFile table file
	 * @return the bindings in file order
	 * @throws IOException when the file cannot be read or a line is malformed
	 */
	public static List<VariableBinding> readTable(File objFile) throws IOException {
		List<VariableBinding> lstRet = new ArrayList<VariableBinding>();
		int nLine = 0;
		for (String sLine : Files.readAllLines(objFile.toPath(), StandardCharsets.UTF_8)) {
			nLine++;
			String sTrim = sLine.trim();
			if (sTrim.isEmpty() || sTrim.startsWith("#")) {
				continue;
			}
			String[] arParts = sTrim.split("\\s+", 3);
			String sValue = arParts.length > 2 ? arParts[2] : "";
			if (arParts.length < 2) {
				throw new IOException(objFile + ":" + nLine + ": expected OID TYPE VALUE");
			}
			try {
				lstRet.add(new VariableBinding(new OID(arParts[0]), toVariable(arParts[1], sValue)));
			} catch (RuntimeException ex) {
				throw new IOException(objFile + ":" + nLine + ": " + ex.getMessage(), ex);
			}
		}
		return lstRet;
	}

	private static Variable toVariable(String sType, String sValue) {
		switch (sType) {
		case "i":
			return new Integer32(Integer.parseInt(sValue.trim()));
		case "u":
			return new Gauge32(Long.parseLong(sValue.trim()));
		case "c":
			return new Counter32(Long.parseLong(sValue.trim()));
		case "C":
			return new Counter64(Long.parseLong(sValue.trim()));
		case "t":
			return new TimeTicks(Long.parseLong(sValue.trim()));
		case "a":
			return new IpAddress(sValue.trim());
		case "s":
			return new OctetString(sValue);
		case "x":
			return OctetString.fromHexString(sValue.trim().replace(' ', ':'), ':');
		case "o":
			return new OID(sValue.trim());
		default:
			throw new IllegalArgumentException("unknown type " + sType);
		}
	}

	/**
	 * Read access to everything for the configured community (v1/v2c) or the configured USM user;
	 * no write access.
	 */
	private class ReadOnlyAccess implements VACM {

		@Override
		public int isAccessAllowed(OctetString objContext, OctetString objSecurityName, int nSecurityModel,
				int nSecurityLevel, int nViewType, OID objOid) {
			if (nViewType != VIEW_READ) {
				return VACM_NOT_IN_VIEW;
			}
			String sName = objSecurityName == null ? "" : objSecurityName.toString();
			boolean bOk = nSecurityModel == SecurityModel.SECURITY_MODEL_USM ? sName.equals(m_sV3User)
					: sName.equals(m_sCommunity);
			return bOk ? VACM_OK : VACM_NO_GROUP_NAME;
		}

		@Override
		public int isAccessAllowed(OctetString objViewName, OID objOid) {
			return VACM_OK;
		}

		@Override
		public OctetString getViewName(OctetString objContext, OctetString objSecurityName, int nSecurityModel,
				int nSecurityLevel, int nViewType) {
			return isAccessAllowed(objContext, objSecurityName, nSecurityModel, nSecurityLevel, nViewType, null) == VACM_OK
					? new OctetString("all") : null;
		}
	}

	/**
	 * Maps the configured community (and no other) to a security name of the same text in the
	 * default context; requests with another community are dropped.
	 */
	private class CommunityCheck implements CoexistenceInfoProvider {

		private final OctetString m_objEngineID;

		CommunityCheck(OctetString objEngineID) {
			m_objEngineID = objEngineID;
		}

		@Override
		public CoexistenceInfo[] getCoexistenceInfo(OctetString objCommunity) {
			if (objCommunity == null || !objCommunity.toString().equals(m_sCommunity)) {
				return null;
			}
			return new CoexistenceInfo[] { new CoexistenceInfo(objCommunity, m_objEngineID, new OctetString()) };
		}

		@Override
		public OctetString getCommunity(OctetString objSecurityName, OctetString objContextEngineID,
				OctetString objContextName) {
			return objSecurityName;
		}

		@Override
		public boolean passesFilter(Address objAddress, CoexistenceInfo objInfo) {
			return true;
		}
	}

	/**
	 * Starts the printers given on the command line and runs until stopped.
	 * @param args [-c community] [-u user -A authPass -X privPass] table@address/port ...
	 * @throws Exception when a printer cannot start
	 */
	public static void main(String[] args) throws Exception {
		String sCommunity = "public";
		String sUser = null;
		String sAuth = null;
		String sPriv = null;
		List<PrinterStandIn> lstPrinters = new ArrayList<PrinterStandIn>();
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
			case "-c":
				sCommunity = args[++i];
				break;
			case "-u":
				sUser = args[++i];
				break;
			case "-A":
				sAuth = args[++i];
				break;
			case "-X":
				sPriv = args[++i];
				break;
			default:
				int nAt = args[i].lastIndexOf('@');
				if (nAt < 1) {
					System.err.println("usage: PrinterStandIn [-c community] [-u user -A authPass -X privPass]"
							+ " table@127.0.0.1/16161 ...");
					System.exit(2);
				}
				lstPrinters.add(new PrinterStandIn(new File(args[i].substring(0, nAt)), args[i].substring(nAt + 1),
						sCommunity, sUser, sAuth, sPriv));
			}
		}
		for (PrinterStandIn objPrinter : lstPrinters) {
			objPrinter.start();
			System.out.println("printer " + objPrinter.m_objTableFile + " listening on udp:" + objPrinter.m_objAddress);
		}
		Thread.currentThread().join();
	}
}
