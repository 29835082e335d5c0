/*
 * Checks each view DSLExample offers on one sample model: content assist, plain and description
 * labels, the outline, and a syntax error with its quick fixes.
 */
package bag.ui;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.eclipse.jface.viewers.ILabelProvider;
import org.junit.Test;

public class DSLExampleTest {
	static final String MODEL = "App a {\npackageName p\nSensor s { Service v { uuid \"1\"\nCharacteristic c { uuid \"2\" dataType INT UIElement e { } } } } }";

	@Test
	public void contentAssist() throws Exception {
		// Offset 8 is the end of "App a { ", where only the package name keyword fits.
		assertEquals(List.of("packageName"), new DSLExample("t.dsl", "App a { ").proposals(8));
		// Removing INT leaves everything before it unchanged, so its original index is the caret
		// position in the edited text.
		assertEquals(List.of("BOOLEAN", "FLOAT", "INT", "STRING"), new DSLExample("t.dsl", MODEL.replace("INT", "")).proposals(MODEL.indexOf("INT")));
	}

	@Test
	public void labelIsTheName() throws Exception {
		// The first contained object of App is the Sensor, whose label is its plain name.
		assertEquals("s", DSLExample.injector.getInstance(ILabelProvider.class).getText(new DSLExample("t.dsl", MODEL).resource.getContents().get(0).eContents().get(0)));
	}

	@Test
	public void descriptionLabelIsQualifiedNameAndType() throws Exception {
		// Index 1 because the App "a" is exported first.
		assertEquals("a.s - Sensor", new DSLExample("t.dsl", MODEL).elements().get(1));
	}

	@Test
	public void outlineNestsTheElements() throws Exception {
		assertEquals(List.of("a", "  s", "    v", "      c", "        e"), new DSLExample("t.dsl", MODEL).outline());
	}

	@Test
	public void syntaxErrorHasItsLineAndNoQuickFix() throws Exception {
		// Dropping uuid "2" makes the parser meet dataType where it needs uuid.
		assertEquals("line 4: mismatched input 'dataType' expecting 'uuid' - quick fixes: []", new DSLExample("t.dsl", MODEL.replace("uuid \"2\" ", "")).problems().get(0));
	}
}
