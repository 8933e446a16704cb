/*
 * Abstract class holding no state, with only a no-argument constructor.
 */
package bbm.review.widget;

public abstract
class ReviewWidgetHelper
{
	public ReviewWidgetHelper()
	{
		super();
	}
}
