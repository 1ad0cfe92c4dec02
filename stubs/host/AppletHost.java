/* Example host: the page that embeds the applet, and its web application. */
package host;

import br.com.gardelor.figg.applet.AppletSignaturePdf;

import com.sun.net.httpserver.HttpServer;

import java.applet.AppletStub;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;

public class AppletHost {

	public static byte[] uploaded;
	public static String cookie;

	public static String start(String file) throws Exception {
		System.setProperty("document.cookie", "JSESSIONID=host");
		Security.addProvider(new Provider("WindowsMy", 1.0, "Windows-MY") {
			{
				put("KeyStore.Windows-MY", WindowsMy.class.getName());
			}
		});
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			cookie = exchange.getRequestHeaders().getFirst("Cookie");
			byte[] body;
			if (exchange.getRequestMethod().equals("POST")) {
				String multipart = new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1");
				body = uploaded = multipart.substring(multipart.indexOf("\r\n\r\n") + 4, multipart.lastIndexOf("\r\n--")).getBytes("ISO-8859-1");
			} else {
				body = Files.readAllBytes(Paths.get(file));
			}
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public static AppletSignaturePdf applet(String... params) {
		AppletSignaturePdf applet = new AppletSignaturePdf();
		applet.setStub((AppletStub) Proxy.newProxyInstance(null, new Class<?>[] { AppletStub.class },
				(stub, method, args) -> params[Arrays.asList("reason", "location", "time").indexOf(args[0])]));
		applet.init();
		return applet;
	}

	public static void main(String[] args) throws Exception {
		String url = start(args[0]);
		AppletSignaturePdf applet = applet(Arrays.copyOfRange(args, 2, 5));
		applet.downloadFile(url);
		applet.signatureFile(args[1]);
		System.out.println(String.join("\n", applet.getAlias(), applet.getPath(), applet.uploadFile(url), applet.error(), "" + applet.deletefile()));
		applet.destroy();
	}
}
