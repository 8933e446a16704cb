/*
 * Abstract base with no state and only a no-argument constructor.
 */
package bbm.review.widget;

public abstract
class ReviewWidgetBase
{
	public ReviewWidgetBase()
	{
		super();
	}
}
