// Runs the Xtext generator on bag/DSL.xtext in generate-sources (MWE2 cannot run on Java 17).
import java.nio.file.*;
import java.util.List;
import java.util.regex.*;
import org.eclipse.emf.mwe2.runtime.workflow.WorkflowContextImpl;
import org.eclipse.xtext.xtext.generator.*;
import org.eclipse.xtext.xtext.generator.model.project.*;

public class GenerateDSL {
	/**
	 * GEN is both the Ecore model output and the src-gen folder of every sub-project; PROPOSALS is
	 * the path, relative to either root, of the proposal provider that is compared and then
	 * deleted.
	 */
	static final String GEN = "./target/xtext-gen", PROPOSALS = "/bag/ui/contentassist/AbstractDSLProposalProvider.java";

	public static void main(String[] args) throws Exception {
		XtextGenerator xtext = new XtextGenerator();
		StandardProjectConfig project = (StandardProjectConfig) xtext.getConfiguration().getProject();
		project.setBaseName("bag");
		project.setRootPath(".");
		project.setMavenLayout(true);
		project.getRuntime().setEcoreModel(GEN);
		// All three sub-projects share root "." and the GEN folder, so runtime, IDE and Eclipse
		// plugin sources are generated side by side.
		for (SubProjectConfig part : List.of(project.getRuntime(), project.getGenericIde(), project.getEclipsePlugin())) {
			part.setEnabled(true);
			part.setRoot(".");
			part.setSrcGen(GEN);
		}
		xtext.getConfiguration().getCode().setPreferXtendStubs(false);
		xtext.addLanguage(new StandardLanguage() {
			{
				setName("bag.DSL");
				setCodeTemplates(null);
				setCompareEditor(null);
				setRenameRefactoring(null);
				// These fragments still run but generate no stub classes into the source folder.
				for (AbstractStubGeneratingFragment unused : List.of(getValidator(), getScopeProvider(), getGenerator(), getSerializer()))
					unused.setGenerateStub(false);
			}
		});
		// The MWE2 component lifecycle is kept: preInvoke before invoke, with a fresh workflow
		// context.
		xtext.preInvoke();
		xtext.invoke(new WorkflowContextImpl());
		// Lists are compared in order, so a grammar change that adds, drops or reorders a
		// completion method fails the build before any file is removed.
		if (!completeMethods(GEN).equals(completeMethods("src/main/java")))
			throw new IllegalStateException("The grammar does not match AbstractDSLProposalProvider");
		// Removing the generated copy leaves only the one in src/main/java, so the class is not
		// defined twice.
		Files.delete(Path.of(GEN + PROPOSALS));
	}

	static List<String> completeMethods(String folder) throws Exception {
		// Only the "void complete" prefix plus the method name is captured, so changes to
		// parameters or bodies go unnoticed.
		return Pattern.compile("void complete\\w+").matcher(Files.readString(Path.of(folder + PROPOSALS))).results().map(MatchResult::group).toList();
	}
}
