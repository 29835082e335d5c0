// Stands in for the Eclipse IDE: makes the injector as the activator does and drives the five UI parts on a model.
// Run: DSLExample <model file> <caret offset>
package bag.ui;

import bag.DSLStandaloneSetup;
import bag.ui.internal.BagActivator;
import com.google.common.collect.*;
import com.google.inject.*;
import java.io.ByteArrayInputStream;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.*;
import org.eclipse.jface.preference.*;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.xtext.parser.IEncodingProvider;
import org.eclipse.xtext.resource.*;
import org.eclipse.xtext.resource.containers.FlatResourceSetBasedAllContainersState;
import org.eclipse.xtext.service.*;
import org.eclipse.xtext.ui.editor.contentassist.XtextContentAssistProcessor;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.editor.outline.*;
import org.eclipse.xtext.ui.editor.quickfix.*;
import org.eclipse.xtext.ui.resource.*;
import org.eclipse.xtext.ui.shared.contribution.ISharedStateContributionRegistry;
import org.eclipse.xtext.ui.shared.internal.Activator;
import org.eclipse.xtext.util.Modules2;
import org.eclipse.xtext.validation.*;
import org.osgi.framework.*;

public class DSLExample {
	/**
	 * Built once per JVM and shared by every instance; DSLExampleTest reads it directly.
	 */
	static Injector injector;
	XtextResource resource;
	XtextDocument document;

	/**
	 * One handler serves every interface in types, letting a single proxy fake several platform
	 * services.
	 */
	static Object proxy(InvocationHandler handler, Class<?>... types) {
		return Proxy.newProxyInstance(DSLExample.class.getClassLoader(), types, handler);
	}

	/**
	 * The field must be declared on type itself, not inherited; pass null as target for a static
	 * field.
	 */
	static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	/**
	 * Fills the shared Xtext UI plugin with its own injector, runs the standalone EMF setup, then
	 * builds the language activator with in-memory preferences, dialog settings and a proxied
	 * bundle and asks it for the language injector.
	 */
	static Injector injector() throws Exception {
		if (injector == null) {
			Activator shared = new Activator();
			set(Activator.class, shared, "injector", Guice.createInjector(binder -> {
				binder.bind(IStorage2UriMapper.class).to(Storage2UriMapperImpl.class);
				// Methods named getLazySingle... get a provider of a flat containers state over a
				// new empty resource set; every other method returns an empty ImmutableList, so
				// only list-returning methods may be called on this fake.
				binder.bind(ISharedStateContributionRegistry.class).toInstance((ISharedStateContributionRegistry) proxy(
						(proxy, method, args) -> method.getName().startsWith("getLazySingle")
								? (Provider<?>) () -> new FlatResourceSetBasedAllContainersState(new XtextResourceSet())
								: ImmutableList.of(), ISharedStateContributionRegistry.class));
			}));
			set(Activator.class, null, "plugin", shared);
			DSLStandaloneSetup.doSetup();
			// Kept in memory, so nothing is read from or saved to disk.
			IPreferenceStore preferences = new PreferenceStore();
			IDialogSettings dialogSettings = new DialogSettings(BagActivator.BAG_DSL);
			BagActivator activator = new BagActivator() {
				public IPreferenceStore getPreferenceStore() {
					return preferences;
				}

				public IDialogSettings getDialogSettings() {
					return dialogSettings;
				}

				protected com.google.inject.Module getUiModule(String grammar) { // the runtime's file encoding
					// Modules2.mixin lets this binding override any Ui-annotated encoding binding
					// in the generated UI module.
					return Modules2.mixin(super.getUiModule(grammar), binder -> binder.bind(IEncodingProvider.class)
							.annotatedWith(DispatchingProvider.Ui.class).to(IEncodingProvider.Runtime.class));
				}
			};
			set(Plugin.class, activator, "bundle", proxy((bundle, method, args) -> method.getReturnType().isInstance(bundle) ? bundle : null,
					Bundle.class, BundleContext.class));
			injector = activator.getInjector(BagActivator.BAG_DSL);
			// Registers again with this UI injector, replacing what doSetup registered, so
			// resources made afterwards get the UI injector's services.
			new DSLStandaloneSetup().register(injector);
		}
		return injector;
	}

	DSLExample(String file, String text) throws Exception {
		// The file path only names the resource URI; the content comes from text.
		resource = (XtextResource) injector().getInstance(XtextResourceSet.class).createResource(URI.createFileURI(file));
		// Bytes use the platform default charset.
		resource.load(new ByteArrayInputStream(text.getBytes()), null);
		document = injector.getInstance(XtextDocument.class);
		// Text must be set before setInput ties the document to the parsed resource that outline
		// and content assist read.
		document.set(text);
		document.setInput(resource);
	}

	List<String> problems() {
		IssueResolutionProvider quickfixes = injector.getInstance(IssueResolutionProvider.class);
		return injector.getInstance(IResourceValidator.class).validate(resource, CheckMode.ALL, null).stream().map(issue -> "line "
				+ issue.getLineNumber() + ": " + issue.getMessage() + " - quick fixes: " + quickfixes.getResolutions(issue).stream().map(IssueResolution::getLabel).toList()).toList();
	}

	/**
	 * Depth-first, two extra spaces per level; the node passed in is not itself listed.
	 */
	List<String> outline(IOutlineNode node, String indent) {
		List<String> lines = new ArrayList<>();
		for (IOutlineNode child : node.getChildren()) {
			lines.add(indent + child.getText());
			lines.addAll(outline(child, indent + "  "));
		}
		return lines;
	}

	List<String> outline() {
		return outline(injector.getInstance(IOutlineTreeProvider.class).createRoot(document), "");
	}

	List<String> elements() {
		// This annotated provider yields "qualified name - type" texts, such as "a.s - Sensor".
		ILabelProvider labels = injector.getInstance(Key.get(ILabelProvider.class, ResourceServiceDescriptionLabelProvider.class));
		// Entries follow the order of the resource description's exported objects.
		return Lists.newArrayList(Iterables.transform(resource.getResourceServiceProvider().getResourceDescriptionManager()
				.getResourceDescription(resource).getExportedObjects(), labels::getText));
	}

	List<String> proposals(int offset) {
		// Content assist needs a viewer, so a throwaway shell is created and disposed on each
		// call.
		SourceViewer viewer = new SourceViewer(new Shell(), null, 0);
		viewer.setDocument(document);
		// offset is a character offset into the document text.
		ICompletionProposal[] proposals = injector.getInstance(XtextContentAssistProcessor.class).computeCompletionProposals(viewer, offset);
		viewer.getControl().getShell().dispose();
		return Arrays.stream(proposals).map(ICompletionProposal::getDisplayString).toList();
	}

	public static void main(String[] args) throws Exception {
		// args[0] is both read from disk and used as the resource URI; args[1] must parse as an
		// int offset.
		DSLExample example = new DSLExample(args[0], Files.readString(Path.of(args[0])));
		print("Problems", example.problems());
		print("Outline", example.outline());
		print("Elements", example.elements());
		print("Proposals at " + args[1], example.proposals(Integer.parseInt(args[1])));
		System.exit(0); // ends Xtext's worker threads
	}

	static void print(String title, List<String> lines) {
		System.out.println(title + ":");
		lines.forEach(line -> System.out.println("  " + line));
	}
}
