package br.com.gardelor.figg.bean;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class InfoCertificate {

	private String alias;
	private Date notAfter;
	private boolean icpBrasil;
}
