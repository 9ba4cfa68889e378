package calrilin;

/**
 * Holds one saving frequency, set only through the constructor.
 */
class Data 
{
	//saving frequency
	protected int freq = 0;

    	/** Constructor */
    	public Data(int fr)
    	{
		freq = fr;
	}
}
