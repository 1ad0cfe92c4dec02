package br.com.gardelor.figg.bean;

import lombok.Data;

@Data
public class DownloadBean {

	private String fileSrc;
	private String errorMessage;
	private Process process;
}
