/*
 * Continuation that holds the suspended state of PromptAnalyzerRepository.analyzePrompt. It keeps
 * the resumed value, a label and the values saved between resumptions, and re-enters analyzePrompt
 * with itself when resumed.
 */
package app.network.state;

import com.lanrovo.core.network.base.ErrorResponse;

import app.ai.GenerationFailureReason;
import app.network.result.ResultWrapper;

public final class ErrorResponseContinuation extends rh0.c_2 {
    public final PromptAnalyzerRepository repository;
    public Object data;
    public int label;

    /**
     * Slots for values kept between resumptions; this class only holds them.
     */
    public boolean savedFlag;
    public ResultWrapper requestResult;
    public ErrorResponse error;
    public GenerationFailureReason response;
    public Object payload;

    public ErrorResponseContinuation(PromptAnalyzerRepository repository, rh0.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        label |= Integer.MIN_VALUE;
        // Every argument except the continuation is null or false, so the saved state has to come
        // from this object.
        return repository.analyzePrompt(null, false, null, null, null, this);
    }
}
