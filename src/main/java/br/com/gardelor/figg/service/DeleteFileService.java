/*
 * Deletes the downloaded PDF and its signed copy, each through its own privileged action; the
 * result is true if either deletion reported true.
 */
package br.com.gardelor.figg.service;

import br.com.gardelor.figg.bean.PdfBean;
import br.com.gardelor.figg.util.DeleteFilePrivilegedAction;

import java.security.AccessController;

public class DeleteFileService {

	public boolean deletaArquivos(PdfBean pdfBean) {
		
		DeleteFilePrivilegedAction arquivo = new DeleteFilePrivilegedAction(pdfBean.getDest());
		DeleteFilePrivilegedAction arquivoAssinado = new DeleteFilePrivilegedAction(pdfBean.getDestSigned());
		
		// non-short-circuit so both files are always deleted
		return AccessController.doPrivileged(arquivo) | AccessController.doPrivileged(arquivoAssinado) ;
	}
}
