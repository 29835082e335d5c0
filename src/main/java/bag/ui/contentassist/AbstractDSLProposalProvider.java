/*
 * Supplies per-feature content-assist entry points for the bag DSL editor, on top of what
 * TerminalsProposalProvider proposes for the common terminal rules. Each completeRule_Feature
 * method takes the grammar assignment at the cursor and casts its terminal to a RuleCall. It then
 * hands that rule call, with the context and acceptor, to the inherited completeRuleCall, so the
 * actual proposal work stays in the superclass. The complete_Rule methods are hooks for whole rule
 * calls and add no proposals. The class keeps no state of its own, and DSLProposalProvider extends
 * it as the place for overrides.
 */
package bag.ui.contentassist;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.common.ui.contentassist.TerminalsProposalProvider;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.ICompletionProposalAcceptor;

/**
 * Represents a default implementation of superclass {@link TerminalsProposalProvider}.
 */
public abstract class AbstractDSLProposalProvider extends TerminalsProposalProvider {

	/**
	 * Forwards completion of the App name feature. The cast assumes the assignment's terminal is a
	 * rule call; a terminal of another kind, such as a keyword, would throw ClassCastException
	 * here. The acceptor receives only what completeRuleCall proposes.
	 */
	public void completeApp_Name(final EObject model, final Assignment assignment, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Same forwarding as for the name, with no package-specific proposals added in this class.
	 */
	public void completeApp_PackageName(final EObject model, final Assignment assignment, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Relies entirely on completeRuleCall, like the other App features; sensor-specific proposals
	 * belong in an override of this one method in the subclass.
	 */
	public void completeApp_Sensor(final EObject model, final Assignment assignment, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Both filter features of App forward unchanged, so any filter suggestions come only from the
	 * inherited rule-call completion.
	 */
	public void completeApp_Macfilter(final EObject model, final Assignment assignment, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeApp_Namefilter(final EObject model, final Assignment assignment, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Sensor features follow the same pattern. A subclass override replaces this forwarding
	 * completely unless it calls super.
	 */
	public void completeSensor_Name(final EObject model, final Assignment assignment, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeSensor_Service(final EObject model, final Assignment assignment, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The MAC filter's address feature and the name filter's name feature forward the same way.
	 */
	public void completeMacFilter_Macaddress(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeNameFilter_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Service name, UUID and characteristic completions all forward, and this class suggests no
	 * UUID format of its own.
	 */
	public void completeService_Name(final EObject model, final Assignment assignment, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeService_Uuid(final EObject model, final Assignment assignment, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeService_Characteristic(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Characteristic has eight forwarded features, from name through uielement, and their bodies
	 * are identical. Changing completion for one of them therefore needs an override of that
	 * method only.
	 */
	public void completeCharacteristic_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeCharacteristic_Uuid(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeCharacteristic_DataType(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeCharacteristic_Unit(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Read, write and notification forward like the rest, and this class offers no fixed values
	 * for them.
	 */
	public void completeCharacteristic_Read(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeCharacteristic_Write(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeCharacteristic_Notification(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeCharacteristic_Uielement(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * UIElement's name, label and description forward the same way.
	 */
	public void completeUIElement_Name(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeUIElement_Label(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	public void completeUIElement_Description(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * The address feature forwards unchanged, so no address format is checked or suggested here.
	 */
	public void completeMacAddress_Address(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * This is the last forwarding method. The methods below handle whole rule calls rather than
	 * assignments.
	 */
	public void completeNameExpression_RegEx(final EObject model, final Assignment assignment,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
		this.completeRuleCall((RuleCall) assignment.getTerminal(), context, acceptor);
	}

	/**
	 * Hook for completing a call to the App rule. The empty body leaves the acceptor untouched, so
	 * no proposals come from here.
	 */
	public void complete_App(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
	}

	/**
	 * Same empty hook for the EString rule. An override in the subclass adds its own proposals to
	 * the acceptor.
	 */
	public void complete_EString(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
	}

	public void complete_Sensor(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
	}

	public void complete_MacFilter(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
	}

	public void complete_NameFilter(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
	}

	public void complete_Service(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
	}

	/**
	 * The Characteristic, UIElement and DataType hooks are empty as well.
	 */
	public void complete_Characteristic(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
	}

	public void complete_UIElement(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
	}

	public void complete_DataType(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
	}

	/**
	 * The EBoolean hook adds nothing, so this class itself offers no boolean values.
	 */
	public void complete_EBoolean(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
	}

	public void complete_MacAddress(final EObject model, final RuleCall ruleCall, final ContentAssistContext context,
			final ICompletionProposalAcceptor acceptor) {
	}

	/**
	 * Last empty hook. Every complete_ method in this class has an empty body, so proposals for
	 * these rule calls come only from subclass overrides.
	 */
	public void complete_NameExpression(final EObject model, final RuleCall ruleCall,
			final ContentAssistContext context, final ICompletionProposalAcceptor acceptor) {
	}
}
