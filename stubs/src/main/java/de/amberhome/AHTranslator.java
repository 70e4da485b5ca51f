// Replacement of the AHTranslator library (stub): reads <name>_<language>.lng, a UTF-8 file of
// key=value lines (\n in a value is a line break), and gives each key's text.
package de.amberhome;

import anywheresoftware.b4a.keywords.Common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class AHTranslator {
	private final HashMap<String, String> texts = new HashMap<String, String>();

	public void Initialize2(String dir, String name, String language) throws IOException {
		texts.clear();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				Common.File.OpenInput(dir, name + "_" + language + ".lng"), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;) {
				int eq = line.indexOf('=');
				if (eq > 0)
					texts.put(line.substring(0, eq).trim(), line.substring(eq + 1).replace("\\n", "\n"));
			}
		}
	}

	public String GetText(String key) {
		String text = texts.get(key);
		return text != null ? text : key;
	}
}
