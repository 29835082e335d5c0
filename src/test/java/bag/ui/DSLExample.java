/*
 * Stands in for the Eclipse IDE, which loads this plug-in in real use. It supplies only what
 * Eclipse would (the language's EMF registration, the activator's bundle and preferences, the
 * shared-state and code-templates plug-ins), creates the injector as the activator does and
 * drives the five UI parts on a model. Run: DSLExample <model file> <caret offset>
 */
package bag.ui;

import bag.DSLStandaloneSetup;
import bag.ui.internal.BagActivator;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Module;
import com.google.inject.Provider;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.xtext.parser.IEncodingProvider;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.resource.IResourceDescription;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.resource.containers.FlatResourceSetBasedAllContainersState;
import org.eclipse.xtext.ui.codetemplates.ui.AccessibleCodetemplatesActivator;
import org.eclipse.xtext.ui.codetemplates.ui.internal.CodetemplatesActivator;
import org.eclipse.xtext.ui.editor.contentassist.XtextContentAssistProcessor;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolution;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider;
import org.eclipse.xtext.ui.resource.IStorage2UriMapper;
import org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider;
import org.eclipse.xtext.ui.resource.Storage2UriMapperImpl;
import org.eclipse.xtext.ui.shared.contribution.ISharedStateContributionRegistry;
import org.eclipse.xtext.service.CompoundModule;
import org.eclipse.xtext.service.DispatchingProvider;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.util.Modules2;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class DSLExample {
	private static Injector injector;

	final XtextResource resource;
	final XtextDocument document;

	/** The activator as Eclipse would start it: with a bundle, a preference store and dialog settings. */
	static class Activator extends BagActivator {
		final IPreferenceStore preferences = new PreferenceStore();
		final IDialogSettings dialogSettings = new DialogSettings(BAG_DSL);

		Activator() throws Exception {
			set(Plugin.class, this, "bundle", Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { Bundle.class, BundleContext.class },
					(proxy, method, args) -> method.getReturnType().isInstance(proxy) ? proxy : null));
		}

		@Override
		public IPreferenceStore getPreferenceStore() {
			return preferences;
		}

		@Override
		public IDialogSettings getDialogSettings() {
			return dialogSettings;
		}

		/** Eclipse's workspace gives files their encoding; here the runtime's encoding serves. */
		@Override
		protected Module getUiModule(String grammar) {
			return Modules2.mixin(super.getUiModule(grammar), binder -> binder.bind(IEncodingProvider.class)
					.annotatedWith(DispatchingProvider.Ui.class).to(IEncodingProvider.Runtime.class));
		}
	}

	/** The org.eclipse.xtext.ui.shared plug-in's state, with no contributions from other plug-ins. */
	static class SharedState extends AbstractModule {
		@Override
		protected void configure() {
			bind(IStorage2UriMapper.class).to(Storage2UriMapperImpl.class);
			bind(ISharedStateContributionRegistry.class).toInstance((ISharedStateContributionRegistry) Proxy.newProxyInstance(
					getClass().getClassLoader(), new Class<?>[] { ISharedStateContributionRegistry.class },
					(proxy, method, args) -> method.getName().equals("getLazySingleContributedInstance")
							? (Provider<?>) () -> new FlatResourceSetBasedAllContainersState(new XtextResourceSet())
							: com.google.common.collect.ImmutableList.of()));
		}
	}

	static synchronized Injector injector() throws Exception {
		if (injector == null) {
			// Bindings that need Eclipse's workspace or workbench fail here; no job of this plug-in uses them.
			Logger.getLogger(CompoundModule.class).setLevel(Level.OFF);
			org.eclipse.xtext.ui.shared.internal.Activator shared = new org.eclipse.xtext.ui.shared.internal.Activator();
			set(shared.getClass(), shared, "injector", Guice.createInjector(new SharedState()));
			set(shared.getClass(), null, "plugin", shared);
			set(CodetemplatesActivator.class, null, "INSTANCE", new AccessibleCodetemplatesActivator());
			DSLStandaloneSetup.doSetup();
			injector = new Activator().getInjector(BagActivator.BAG_DSL);
			new DSLStandaloneSetup().register(injector);
		}
		return injector;
	}

	private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	public DSLExample(URI uri, String text) throws Exception {
		XtextResourceSet resourceSet = injector().getInstance(XtextResourceSet.class);
		resource = (XtextResource) resourceSet.createResource(uri);
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		document = injector.getInstance(XtextDocument.class);
		document.set(text);
		document.setInput(resource);
	}

	List<String> problems() {
		List<String> lines = new ArrayList<>();
		IssueResolutionProvider quickfixes = injector.getInstance(IssueResolutionProvider.class);
		for (Issue issue : injector.getInstance(IResourceValidator.class).validate(resource, CheckMode.ALL, CancelIndicator.NullImpl)) {
			List<String> fixes = new ArrayList<>();
			for (IssueResolution resolution : quickfixes.getResolutions(issue))
				fixes.add(resolution.getLabel());
			lines.add("line " + issue.getLineNumber() + ": " + issue.getMessage() + " - quick fixes: " + fixes);
		}
		return lines;
	}

	List<String> outline() {
		List<String> lines = new ArrayList<>();
		addOutline(injector.getInstance(IOutlineTreeProvider.class).createRoot(document), "", lines);
		return lines;
	}

	private void addOutline(IOutlineNode node, String indent, List<String> lines) {
		for (IOutlineNode child : node.getChildren()) {
			lines.add(indent + child.getText());
			addOutline(child, indent + "  ", lines);
		}
	}

	List<String> elements() {
		ILabelProvider labels = injector.getInstance(Key.get(ILabelProvider.class, ResourceServiceDescriptionLabelProvider.class));
		IResourceDescription description = resource.getResourceServiceProvider().getResourceDescriptionManager().getResourceDescription(resource);
		List<String> lines = new ArrayList<>();
		for (IEObjectDescription element : description.getExportedObjects())
			lines.add(labels.getText(element));
		return lines;
	}

	List<String> proposals(int offset) {
		Shell shell = new Shell(Display.getDefault());
		try {
			SourceViewer viewer = new SourceViewer(shell, null, SWT.NONE);
			viewer.setDocument(document);
			List<String> lines = new ArrayList<>();
			for (ICompletionProposal proposal : injector.getInstance(XtextContentAssistProcessor.class).computeCompletionProposals(viewer, offset))
				lines.add(proposal.getDisplayString());
			return lines;
		} finally {
			shell.dispose();
		}
	}

	public static void main(String[] args) {
		int status = 1;
		try {
			Path file = Path.of(args[0]);
			DSLExample example = new DSLExample(URI.createFileURI(file.toAbsolutePath().toString()), Files.readString(file));
			print("Problems", example.problems());
			print("Outline", example.outline());
			print("Elements", example.elements());
			print("Proposals at " + args[1], example.proposals(Integer.parseInt(args[1])));
			status = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Xtext's worker threads live as long as the IDE; closing the IDE ends them.
		System.exit(status);
	}

	private static void print(String title, List<String> lines) {
		System.out.println(title + ":");
		lines.forEach(line -> System.out.println("  " + line));
	}
}
