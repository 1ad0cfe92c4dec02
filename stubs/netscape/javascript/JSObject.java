/* Stand-in for the Java Plug-in's JSObject: window and document; cookie is -Ddocument.cookie. */
package netscape.javascript;

import java.applet.Applet;

public class JSObject {

	public static JSObject getWindow(Applet applet) {
		return new JSObject();
	}

	public Object getMember(String name) {
		return "document".equals(name) ? this : System.getProperty("document." + name);
	}
}
