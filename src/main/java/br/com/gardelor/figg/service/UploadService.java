/*
 * Sends a local file to a URL with the given cookies through a privileged multipart action. The
 * action's outcome object comes back unchanged, and callers check it for ERROR.
 */
package br.com.gardelor.figg.service;

import br.com.gardelor.figg.bean.ProcessUpload;
import br.com.gardelor.figg.util.MultipartPrivilegedAction;

import java.security.AccessController;

public class UploadService {


	/**
	 * Faz o upload do arquivo para a aplicação.
	 */
	public ProcessUpload uploadFile(String requestURL, String pathname, String cookies) {
		
		return AccessController.doPrivileged(new MultipartPrivilegedAction(requestURL, pathname, cookies));
	}
}
