/*
 * Lists installed certificates inside a privileged block when constructed, keeping either the list
 * or the exception message. getCertificates then keeps only ICP-Brasil certificates, each reduced
 * to its alias and expiry date. A failed listing leaves the list null and errorMessage set.
 */
package br.com.gardelor.figg.service;

import br.com.gardelor.figg.bean.CertSlim;
import br.com.gardelor.figg.bean.InfoCertificate;
import br.com.gardelor.figg.util.SignatureUtil;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AliasService implements PrivilegedAction<List<InfoCertificate>>{
	
	private List<InfoCertificate> certificates;
	private String errorMessage;
	
	public AliasService() {
		// doPrivileged calls run() synchronously, so errorMessage is already set when the
		// constructor returns.
		this.certificates = AccessController.doPrivileged(this);
	}

	/**
	 * Lista os certificados ICP-Brasil instalados.
	 * 
	 * @return lista com alias e data de validade dos certificados
	 */
	public List<CertSlim> getCertificates() {
		
		List<CertSlim> alias = new ArrayList<CertSlim>();
		// Expiry dates come out as year/month/day separated by slashes.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		
		// listing failed; the cause is kept in errorMessage
		if (certificates == null) {
			return alias;
		}
		
		for (InfoCertificate certificate : certificates) {
			if (certificate.isIcpBrasil()) {
				CertSlim certSlim = new CertSlim();
				certSlim.setAlias(certificate.getAlias());
				certSlim.setNotAfter(format.format(certificate.getNotAfter()));
				alias.add(certSlim);
			}
		}
		
		return alias;
	}

	@Override
	public List<InfoCertificate> run() {
		
		// Stays null if listing throws, which getCertificates treats as failure.
		List<InfoCertificate> cert = null;
		try {
			cert = SignatureUtil.listCertInstall();
		} catch (Exception e) {
			this.errorMessage = e.getMessage();
		}
		
		return cert;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
	
	
}
