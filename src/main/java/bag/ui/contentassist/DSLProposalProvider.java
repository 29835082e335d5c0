/*
 * Editor content-assist provider that inherits every forwarding method unchanged.
 */
package bag.ui.contentassist;

public class DSLProposalProvider extends AbstractDSLProposalProvider {

}
