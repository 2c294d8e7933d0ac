/*
 * Wraps AreaManager in a single lazily created instance that answers province, city and county
 * lookups by name or code, and lists each level. Most calls pass the area source path held in a
 * static field; two overloads take the path from the caller instead. The name and id helpers
 * return null when the lookup finds no entry.
 */
package zct.hsgd.winlocatearea.areadbwrapper;

import android.text.TextUtils;

import java.util.List;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winlocatearea.areas.AreaCity;
import zct.hsgd.winlocatearea.areas.AreaCounty;
import zct.hsgd.winlocatearea.areas.AreaManager;
import zct.hsgd.winlocatearea.areas.AreaProvince;

/**
 * Areas Database wrapper.
 */
public class AreaDBWrapper {

    public static final String TAG = "AreaDBWrapper";

    private static AreaDBWrapper sInstance;
    private AreaManager mAreaManager;
    /**
     * Static, so every caller shares one source path; the default stays in place unless the first
     * getInstance call supplies a non-empty one.
     */
    private static String mAreaSource="/src/main/afiles/province_city.txt";


    /**
     * The argument is applied only when the instance is created, so areaSource is ignored on every
     * later call, even when it differs.
     */
    public static AreaDBWrapper getInstance(String areaSource) {
        if (sInstance == null) {
            sInstance = new AreaDBWrapper();
            if(!TextUtils.isEmpty(areaSource))
                mAreaSource = areaSource;
        }

        return sInstance;

    }


    private AreaDBWrapper() {
        mAreaManager = AreaManager.getInstance(WinBase.getApplicationContext());
    }

    // Provinces
    public AreaProvince getProvinceByName(String name) {
        return mAreaManager.getProviceByName(mAreaSource, name);
    }

    /**
     * Uses the given source for this one call and leaves the stored mAreaSource unchanged.
     */
    public AreaProvince getProvinceByName(String areaSource,String name) {
        return mAreaManager.getProviceByName(areaSource, name);
    }

    public AreaProvince getProvinceByCode(String code) {
        return mAreaManager.getProviceByCode(mAreaSource, code);
    }

    /**
     * Resolves the province by code and returns its name, or null when no province has that code.
     */
    public String getProvinceNameById(String provinceId) {
        AreaProvince areaProvince = getProvinceByCode(provinceId);

        if (areaProvince != null) {
            return areaProvince.getName();
        }

        return null;
    }

    /**
     * Resolves the province by name and returns its code, or null when no province has that name.
     */
    public String getProvinceIdByName(String provinceName) {
        AreaProvince areaProvince = getProvinceByName(provinceName);

        if (areaProvince != null) {
            return areaProvince.getCode();
        }

        return null;
    }

    // Cities
    public AreaCity getCityByName(String name) {

        return mAreaManager.getCityByName(mAreaSource,name);
    }

    public AreaCity getCityByCode(String code) {

        return mAreaManager.getCityByCode(mAreaSource,code);
    }

    public String getCityNameById(String cityId) {
        AreaCity areaCity = getCityByCode(cityId);

        if (areaCity != null) {
            return areaCity.getName();
        }

        return null;
    }

    public String getCityIdByName(String cityName) {
        AreaCity areaCity = getCityByName(cityName);

        if (areaCity != null) {
            return areaCity.getCode();
        }

        return null;
    }

    // Counties
    public AreaCounty getCountyByName(String name) {

        return mAreaManager.getCountyByName(mAreaSource,name);
    }

    public AreaCounty getCountyByCode(String code) {

        return mAreaManager.getCountyByCode(mAreaSource,code);
    }

    public String getCountyNameById(String countyId) {
        AreaCounty areaCounty = getCountyByCode(countyId);

        if (areaCounty != null) {
            return areaCounty.getName();
        }

        return null;
    }

    public String getCountyIdByName(String countyName) {
        AreaCounty areaCounty = getCountyByName(countyName);

        if (areaCounty != null) {
            return areaCounty.getCode();
        }

        return null;
    }

    // Get all provinces
    public List<AreaProvince> getProvinces(){
        return getProvinces(mAreaSource);
    }

    // Get all provinces
    public List<AreaProvince> getProvinces(String areaSource){
        return mAreaManager.getAllProvince(areaSource);
    }

    // Get all cities
    public List<AreaCity> getCities(){
        return mAreaManager.getAllCities(mAreaSource);
    }

    // Get all counties
    public List<AreaCounty> getCounties(){
        return mAreaManager.getAllCounties(mAreaSource);
    }
}
