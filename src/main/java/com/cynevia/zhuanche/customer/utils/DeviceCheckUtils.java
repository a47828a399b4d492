/*
 * Decides whether the device counts as unsupported by OR-ing three independent checks:
 * emulator-like build properties, an Intel or AMD vendor string in /proc/cpuinfo, and the absence
 * of a default light sensor. isUnsupportedDevice runs them in the order CPU, emulator, sensor and
 * stops at the first true one; none of them keeps state between calls.
 */
package com.cynevia.zhuanche.customer.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceCheckUtils {

    //判断是否在模拟器中
    public static boolean isEmulator(){
        // True when any single build field matches a known emulator marker. The FINGERPRINT vbox
        // test ignores case, while the other tests are case-sensitive.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    //获取cpu相关信息
    public static String readCpuInfo(){
        String result="";
        try {
            String[] args={"/system/bin/cat","/proc/cpuinfo"};
            ProcessBuilder processBuilder=new ProcessBuilder(args);
            Process process=processBuilder.start();
            StringBuffer stringBuffer=new StringBuffer();
            BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(process.getInputStream(),"utf-8"));
            String line="";
            // Lines are appended without separators, so words at line ends can join, and the whole
            // text is lowercased afterwards for the vendor search.
            while ((line=bufferedReader.readLine())!=null){
                stringBuffer.append(line);
            }
            bufferedReader.close();
            result=stringBuffer.toString().toLowerCase();
        }catch (IOException ex){}
        return result;
    }

    //判断是否是Intel或amd类型的cpu
    public static boolean isIntelOrAmdCpu(){
        String result=readCpuInfo();
        // This is a plain substring match anywhere in the joined text.
        if (result.contains("intel") || result.contains("amd")){
            return true;
        }
        return false;
    }

    //是否排除不兼容的设备
    public static boolean isUnsupportedDevice(Context context){
        return DeviceCheckUtils.isIntelOrAmdCpu()
                || DeviceCheckUtils.isEmulator()
                || DeviceCheckUtils.lacksLightSensor(context);
    }

    //判断是否缺少光传感器
    public static Boolean lacksLightSensor(Context context){
        SensorManager sensorManager=(SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A null default light sensor counts as missing.
        Sensor sensor=sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (sensor == null){
            return true;
        }
        return false;
    }
}
