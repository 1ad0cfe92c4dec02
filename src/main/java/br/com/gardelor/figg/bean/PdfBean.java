package br.com.gardelor.figg.bean;

import lombok.Data;

@Data
public class PdfBean {

	private String src, dest, destSigned, reason, time, location;
}
