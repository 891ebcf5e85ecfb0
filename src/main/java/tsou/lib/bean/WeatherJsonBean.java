/*
 * Read straight from weather.json by Gson, not wrapped in AsyncResult. The JSON keys weather0 and
 * city fill the nested objects, which stay null when their key is absent.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * Today's weather and the city it is for.
 */
public class WeatherJsonBean extends TsouBean
{
    private Weather weather0;
    private City city;
    
    public Weather getWeather0()
    {
        return weather0;
    }
    
    public City getCity()
    {
        return city;
    }
    
    public static class Weather extends TsouBean
    {
        private String temperature;
        
        public String getTemperature()
        {
            return temperature;
        }
    }
    
    public static class City
    {
        private String city;
        
        public String getCity()
        {
            return city;
        }
    }
}
