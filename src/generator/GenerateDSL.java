// Runs the Xtext generator on src/main/java/bag/DSL.xtext in place of an MWE2 workflow, which
// cannot run on Java 17. The build starts it in generate-sources; generated code goes to target/xtext-gen.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.eclipse.emf.mwe2.runtime.workflow.WorkflowContextImpl;
import org.eclipse.xtext.xtext.generator.CodeConfig;
import org.eclipse.xtext.xtext.generator.StandardLanguage;
import org.eclipse.xtext.xtext.generator.XtextGenerator;
import org.eclipse.xtext.xtext.generator.generator.GeneratorFragment2;
import org.eclipse.xtext.xtext.generator.model.project.BundleProjectConfig;
import org.eclipse.xtext.xtext.generator.model.project.StandardProjectConfig;
import org.eclipse.xtext.xtext.generator.scoping.ImportNamespacesScopingFragment2;
import org.eclipse.xtext.xtext.generator.serializer.SerializerFragment2;
import org.eclipse.xtext.xtext.generator.validation.ValidatorFragment2;

public class GenerateDSL {
	static final String GEN = "./target/xtext-gen";
	static final String PROPOSALS = "/bag/ui/contentassist/AbstractDSLProposalProvider.java";

	public static void main(String[] args) throws Exception {
		LogManager.getLoggerRepository().setThreshold(Level.WARN);
		StandardProjectConfig project = new StandardProjectConfig();
		project.setBaseName("bag");
		project.setRootPath(".");
		project.setMavenLayout(true);
		project.getRuntime().setRoot(".");
		project.getRuntime().setSrcGen(GEN);
		project.getRuntime().setEcoreModel(GEN + "/model");
		for (BundleProjectConfig part : List.of(project.getGenericIde(), project.getEclipsePlugin())) {
			part.setEnabled(true);
			part.setRoot(".");
			part.setSrcGen(GEN);
		}
		project.getGenericIde().setSrc(GEN);
		CodeConfig code = new CodeConfig();
		code.setPreferXtendStubs(false);
		StandardLanguage language = new StandardLanguage();
		language.setName("bag.DSL");
		language.setFileExtensions("dsl");
		language.setGenerateXtendStubs(false);
		ValidatorFragment2 validator = new ValidatorFragment2();
		validator.setGenerateStub(false);
		language.setValidator(validator);
		ImportNamespacesScopingFragment2 scopeProvider = new ImportNamespacesScopingFragment2();
		scopeProvider.setGenerateStub(false);
		language.setScopeProvider(scopeProvider);
		GeneratorFragment2 generator = new GeneratorFragment2();
		generator.setGenerateStub(false);
		language.setGenerator(generator);
		SerializerFragment2 serializer = new SerializerFragment2();
		serializer.setGenerateStub(false);
		language.setSerializer(serializer);
		XtextGenerator xtext = new XtextGenerator();
		xtext.getConfiguration().setProject(project);
		xtext.getConfiguration().setCode(code);
		xtext.addLanguage(language);
		xtext.preInvoke();
		xtext.invoke(new WorkflowContextImpl());
		xtext.postInvoke();
		// The tracked proposal provider is compiled; the generated one only checks that the grammar matches it.
		Path generated = Path.of(GEN + PROPOSALS);
		List<String> expected = completeMethods(Path.of("src/main/java" + PROPOSALS));
		if (!completeMethods(generated).equals(expected))
			throw new IllegalStateException("grammar does not match AbstractDSLProposalProvider: " + completeMethods(generated));
		Files.delete(generated);
	}

	static List<String> completeMethods(Path file) throws Exception {
		Matcher m = Pattern.compile("public void (complete\\w+)\\(").matcher(Files.readString(file));
		return m.results().map(r -> r.group(1)).collect(Collectors.toList());
	}
}
