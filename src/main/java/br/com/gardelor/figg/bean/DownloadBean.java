/*
 * Result of a download: local file path, error text and whether it succeeded.
 */
package br.com.gardelor.figg.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DownloadBean {

	private String fileSrc;
	private String errorMessage;
	private Process process;
}
