/*
 * Abstract descriptor whose subclasses must produce another DescriptorBase through createSibling.
 */
package unnamed;

public abstract class AbstractSiblingDescriptor extends DescriptorBase {
    public abstract DescriptorBase createSibling();

}
