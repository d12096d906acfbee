/*
 * Chooses an OCRScanWorker for a card type by checking that type's third-party ability flag. It
 * builds a new worker on each call when the flag is on and returns null when it is off, which
 * OCRPlugin reports as error -1.
 */
package com.lorretec.easymi.was.plugin.ocr;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;

public class OCRWorkerFactory {

    private final static String TAG = "Plugin";

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static OCRWorkerFactory instance = new OCRWorkerFactory();
    private OCRWorkerFactory(){}

    public static OCRWorkerFactory getInstance(){
        return instance;
    }

    public enum WorkerFunctionType{
        VLCard,DLCard,BankCard
    }

    public OCRScanWorker getWorker(WorkerFunctionType workerFunctionType){

        Log.info(TAG,"OCRWorkerFactory.getWorker("+workerFunctionType.name()+")");
        switch(workerFunctionType){

            case VLCard:
                if(ThirdPartyConfigModule.hasAbility("OCR_hehe_vlcard")){
                    return new HeheVLCarad();
                }

                break;
            case DLCard:
                if(ThirdPartyConfigModule.hasAbility("OCR_hehe_dlcard")){
                    return new HeheDLCarad();
                }

                break;

            case BankCard:

                if(ThirdPartyConfigModule.hasAbility("OCR_hehe_bankcard")){
                    return new HeheBankCarad();
                }
                break;
            default:break;


        }

        // Reached when the ability flag for the requested type is off.
        return null;
    }

}
