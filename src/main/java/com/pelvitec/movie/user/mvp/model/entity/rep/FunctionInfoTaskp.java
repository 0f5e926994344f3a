package com.pelvitec.movie.user.mvp.model.entity.rep;

import java.util.List;

/** The promotion levels (getFunctionInfo): one entry per level, lowest first. */
public class FunctionInfoTaskp {
    private List<FunctionInfop> functionPromotionConfigDTO;

    public List<FunctionInfop> getFunctionPromotionConfigDTO() { return functionPromotionConfigDTO; }
    public void setFunctionPromotionConfigDTO(List<FunctionInfop> functionPromotionConfigDTO) { this.functionPromotionConfigDTO = functionPromotionConfigDTO; }
}
