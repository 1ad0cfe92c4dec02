package br.com.gardelor.figg.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ProcessPdf {

	private Process process;
	private String errorMessage;
}
